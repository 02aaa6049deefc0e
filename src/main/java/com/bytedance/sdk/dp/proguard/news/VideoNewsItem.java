/*
 * Binds a video news entry into a list row. After the base binding, it sets the formatted duration
 * text and picks one image URL, preferring the cover. It loads that image into a single view with
 * all corners rounded, at reduced size. The layout switches to a separate extra-large variant when
 * the global font style is FONT_XL.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.settings.Settings;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;

/**
 * 视频新闻
 */
class VideoNewsItem extends BaseNewsItem {

    public VideoNewsItem(DrawItem item, boolean preview) {
        super(item, preview);
    }

    @Override
    public void bindData(ViewHolder holder) {
        super.bindData(holder);
        if (data == null) return;
        DrawItem item = (DrawItem) data;
        holder.setText(R.id.ttdp_news_tv_video_duration, CountFormatter.formatDuration(item.getDuration()));
        String image = null;
        if (item.getCoverImage() != null) {
            image = item.getCoverImage().getUrl();
        }
        // The first list image is a fallback only when the cover is missing or its URL is null.
        // With neither, null is passed to loadImage.
        if (image == null && item.getImageList() != null && !item.getImageList().isEmpty()) {
            image = item.getImageList().get(0).getUrl();
        }
        DPRoundImageView imageView = (DPRoundImageView) holder.findViewById(R.id.ttdp_news_video_image);
        // All four corners take the radius here, unlike the three-image row, which rounds only the
        // outer ones.
        imageView.setCornerRadius(Settings.getInstance().getImageRadius());
        // The requested size is half the screen width and half the big-image height dimension; for
        // example, a 1080 px screen gives 540 px wide.
        int width = ScreenUtils.getScreenWidth(InnerManager.getContext()) / 2;
        int height = InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2;
        holder.loadImage(R.id.ttdp_news_video_image, image, width, height);
    }

    @Override
    public int getLayoutId() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_video_xl_font;
        }
        return R.layout.ttdp_item_news_video;
    }
}
