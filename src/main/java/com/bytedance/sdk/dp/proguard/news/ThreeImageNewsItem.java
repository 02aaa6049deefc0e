/*
 * Binds a three-image news entry into a list row. After the base binding, it takes the first three
 * image URLs from the DrawItem and rounds only the outer corners of the left and right image
 * views. It then loads each image at a reduced size. The layout depends on the global article list
 * font style, with a separate layout for the extra-large setting.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.settings.Settings;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;

/**
 * 三张图新闻
 */
class ThreeImageNewsItem extends BaseNewsItem {

    public ThreeImageNewsItem(DrawItem item, boolean preview) {
        super(item, preview);
    }

    @Override
    public void bindData(ViewHolder holder) {
        super.bindData(holder);
        // The base binding always runs first; when there is no data, the image views are left
        // untouched.
        if (data == null) return;
        DrawItem item = (DrawItem) data;
        String image1 = null;
        String image2 = null;
        String image3 = null;
        // URLs are taken only when the list has at least three images, and any beyond the third
        // are ignored. Otherwise all three stay null and each view is still loaded with null.
        if (item.getImageList() != null && item.getImageList().size() >= 3) {
            image1 = item.getImageList().get(0).getUrl();
            image2 = item.getImageList().get(1).getUrl();
            image3 = item.getImageList().get(2).getUrl();
        }
        // The configured radius goes only on the outer corners, so the middle view keeps its own
        // corners and the inner edges of the strip stay square.
        DPRoundImageView roundImageView1 = (DPRoundImageView) holder.findViewById(R.id.ttdp_news_three_image1);
        roundImageView1.setCornerTopLeftRadius(Settings.getInstance().getImageRadius());
        roundImageView1.setCornerBottomLeftRadius(Settings.getInstance().getImageRadius());
        DPRoundImageView roundImageView3 = (DPRoundImageView) holder.findViewById(R.id.ttdp_news_three_image3);
        roundImageView3.setCornerTopRightRadius(Settings.getInstance().getImageRadius());
        roundImageView3.setCornerBottomRightRadius(Settings.getInstance().getImageRadius());
        // Width is a third of the screen, halved with integer division: a 1080 px screen gives
        // 1080/3/2 = 180 px. Height is half the dimension resource.
        int width = ScreenUtils.getScreenWidth(InnerManager.getContext()) / 3 / 2;
        int height = InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2;
        holder.loadImage(R.id.ttdp_news_three_image1, image1, width, height);
        holder.loadImage(R.id.ttdp_news_three_image2, image2, width, height);
        holder.loadImage(R.id.ttdp_news_three_image3, image3, width, height);
    }

    @Override
    public int getLayoutId() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_three_image_xl_font;
        }
        return R.layout.ttdp_item_news_three_image;
    }
}
