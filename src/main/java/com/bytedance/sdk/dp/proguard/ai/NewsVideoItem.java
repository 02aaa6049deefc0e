/*
 * News list row for a video. On top of the base binding, it fills a source label and the duration
 * and loads the cover through ImageLoader. The scale mode, corner radius and background colour
 * depend on settings. The last item in the list gets its own background and, through
 * adjustItemMargins, 12 dp side margins.
 */
package com.bytedance.sdk.dp.proguard.ai;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.NewsImage;
import com.bytedance.sdk.dp.internal.settings.SdkSettings;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;

class NewsVideoItem extends BaseNewsItem {

    public NewsVideoItem(DrawItem data, boolean isLastItem) {
        super(data, isLastItem);
    }

    @Override
    public void bindItem(ViewHolder holder) {
        super.bindItem(holder);
        DrawItem item = data;
        if (item == null) {
            return;
        }
        if (isLastItem) {
            // Only the last item sets this background; other items keep whatever background the
            // view already has.
            holder.itemView.setBackgroundResource(R.drawable.ttdp_shape_meiyou_bg);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            // An empty title is replaced by a fixed string resource.
            holder.setText(R.id.ttdp_news_title, InnerManager.getContext().getString(R.string.ttdp_news_draw_video_text));
        }
        StringBuilder sb = new StringBuilder();
        // The label is a fixed literal plus two spaces, followed by the author name when one
        // exists; without a name it ends in the two spaces.
        sb.append("小视频");
        sb.append("  ");
        if (item.getUserInfo() != null && !TextUtils.isEmpty(item.getUserInfo().getName())) {
            // The author name, shortened by CountFormatter with a limit of 12.
            sb.append(CountFormatter.ellipsize(item.getUserInfo().getName(), 12));
        }
        holder.setText(R.id.ttdp_news_source, sb.toString());
        holder.setText(R.id.ttdp_news_tv_video_duration, CountFormatter.formatDuration(item.getVideoDuration()));

        // Prefer the cover image, else the first image of the list
        String url = null;
        if (item.getCoverImage() != null) {
            url = item.getCoverImage().getUrl();
        }
        if (url == null && item.getImageList() != null && !item.getImageList().isEmpty()) {
            url = ((NewsImage) item.getImageList().get(0)).getUrl();
        }

        DPRoundImageView imageView = (DPRoundImageView) holder.getView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(SdkSettings.getInstance().getImageCornerRadius());
        // This loads through ImageLoader directly with RGB_565 and fit(), rather than through
        // holder.loadImage as the small video row does.
        ImageRequest imageRequest = ImageLoader.with(InnerManager.getContext()).load(url);
        imageRequest.tag("draw_video");
        imageRequest.config(Bitmap.Config.RGB_565);
        imageRequest.fit();
        // Center-crop is the default; center-inside is used only when the setting asks for it.
        if (!SdkSettings.getInstance().isCenterInsideImage()) {
            imageRequest.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageRequest.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // In center-inside mode, the radius set above is overridden to 0, and the background
            // colour is parsed from settings; Color.parseColor throws IllegalArgumentException if
            // the string cannot be parsed.
            imageView.setCornerRadius(0);
            imageView.setBackgroundColor(Color.parseColor(SdkSettings.getInstance().getImageBackgroundColor()));
        }
        imageRequest.into(imageView);
    }

    @Override
    public int getLayoutId() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_video_xl_font;
        }
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void adjustItemMargins(View itemView) {
        if (isLastItem) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                // The cast assumes the row sits in a RecyclerView; any other LayoutParams type
                // throws ClassCastException.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                params.leftMargin = ScreenUtils.dp2px(12.0F);
                params.rightMargin = ScreenUtils.dp2px(12.0F);
                // The params are set back on the view so the margin change is applied.
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

}
