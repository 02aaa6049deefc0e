/*
 * News list row for a short video. It adds the video duration and a rounded thumbnail to the base
 * binding. The layout and the thumbnail decode size follow the XL font setting.
 */
package com.bytedance.sdk.dp.proguard.ai;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.NewsImage;
import com.bytedance.sdk.dp.internal.settings.SdkSettings;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;

class NewsSmallVideoItem extends BaseNewsItem {

    public NewsSmallVideoItem(DrawItem data, boolean isLastItem) {
        super(data, isLastItem);
    }

    @Override
    public void bindItem(ViewHolder holder) {
        super.bindItem(holder);
        DrawItem item = data;
        // With no data, only the base binding runs, and the duration and thumbnail views are left
        // untouched.
        if (item == null) {
            return;
        }
        holder.setText(R.id.ttdp_news_tv_video_duration, CountFormatter.formatDuration(item.getVideoDuration()));

        String url = null;
        if (item.getCoverImage() != null) {
            url = item.getCoverImage().getUrl();
        }
        // Falls back to the first image in the list when there is no cover URL; the URL may still
        // be null and is passed to loadImage as it is.
        if (url == null && item.getImageList() != null && !item.getImageList().isEmpty()) {
            url = ((NewsImage) item.getImageList().get(0)).getUrl();
        }
        DPRoundImageView imageView = (DPRoundImageView) holder.getView(R.id.ttdp_news_video_image);
        // The corner radius comes from settings on every bind, so recycled views pick up the
        // current value.
        imageView.setCornerRadius(SdkSettings.getInstance().getImageCornerRadius());
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            // The image is requested at half the dimension sizes; for example, a 240 px width
            // dimension is requested as 120 px.
            holder.loadImage(R.id.ttdp_news_video_image, url, InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width_xl) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height_xl) / 2);
        } else {
            holder.loadImage(R.id.ttdp_news_video_image, url, InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
        }
    }

    @Override
    public int getLayoutId() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_small_video_xl_font;
        }
        return R.layout.ttdp_item_news_small_video;
    }

}
