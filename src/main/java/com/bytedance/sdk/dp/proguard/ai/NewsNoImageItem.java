/*
 * News list row without an image: all binding comes from the base class, and this class only picks
 * the layout.
 */
package com.bytedance.sdk.dp.proguard.ai;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

class NewsNoImageItem extends BaseNewsItem {

    public NewsNoImageItem(DrawItem data, boolean isLastItem) {
        super(data, isLastItem);
    }

    @Override
    public void bindItem(ViewHolder holder) {
        super.bindItem(holder);
    }

    @Override
    public int getLayoutId() {
        // The XL font style in DevInfo selects the enlarged layout; any other style uses the
        // standard one.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_no_image_xl_font;
        }
        return R.layout.ttdp_item_news_no_image;
    }

}
