/*
 * Drives the footer card at the end of the video-card list from progress events sent through a
 * shared dispatcher. bindView finds the text and refresh views, resets the text to the loading
 * hint and registers the listener, so no events reach this holder before its first bind. Each
 * event updates the refresh view's progress, and once progress reaches one half the text changes
 * to the refresh hint and a short scale pulse plays once. Falling below one half sets the loading
 * text again and re-arms the pulse.
 */
package com.bytedance.sdk.dp.videocard;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.videocard.DPRVideoCardRefreshView;
import com.bytedance.sdk.dp.internal.bus.AdProgressDispatcher;
import com.bytedance.sdk.dp.internal.bus.AdProgressListener;
import com.bytedance.sdk.dp.internal.bus.BaseModel;
import com.bytedance.sdk.dp.config.FooterCardData;
import com.bytedance.sdk.dp.proguard.data.ProgressPercentEventImpl;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;

class VideoCardFooterHolder extends ItemViewHolder {
    private boolean animated;
    private TextView footerText;
    private int itemType;
    private DPRVideoCardRefreshView refreshView;

    private AdProgressListener progressListener = new AdProgressListener() {
        @Override
        public void onProgress(BaseModel baseModel) {
            if (baseModel instanceof ProgressPercentEventImpl) {
                float progress = ((ProgressPercentEventImpl) baseModel).getProgress();
                // Progress above 1 is clamped, so 1.4 shows as full; values below 0 pass through
                // unchanged.
                if (progress > 1.0f) {
                    progress = 1.0f;
                }
                refreshView.setProgress(progress);
                // Past half way the text switches to the refresh hint and the animation plays once
                if (progress >= 0.5f) {
                    footerText.setText(R.string.ttdp_video_card_refresh_text);
                    if (animated) {
                        return;
                    }
                    startScaleAnimation();
                    animated = true;
                    return;
                }
                footerText.setText(R.string.ttdp_video_card_load_text);
                // Resetting the flag here means the pulse plays again the next time progress
                // crosses one half.
                animated = false;
            }
        }
    };

    private void startScaleAnimation() {
        // Grows the text by 10% around its own centre over 200 ms; since no fill-after is set, it
        // snaps back to normal size when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, this.footerText.getWidth() / 2.0f, this.footerText.getHeight() / 2.0f);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        this.footerText.startAnimation(scaleAnimation);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isForData(Object model, int position) {
        return model instanceof FooterCardData;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_video_card_item_footer;
    }

    @Override
    public void bindView(ViewHolderWrapper holder, Object model, int position) {

        if (holder == null) {
            return;
        }
        this.footerText = (TextView) holder.findViewById(R.id.ttdp_video_card_footer_text);
        this.refreshView = (DPRVideoCardRefreshView) holder.findViewById(R.id.ttdp_video_card_footer_load_view);
        this.footerText.setText(R.string.ttdp_video_card_load_text);
        // Rebinding starts from the loading state, so a footer reused after a pull shows neither
        // stale text nor a spent animation flag.
        this.animated = false;
        // The larger text applies only when the extra-large font style is chosen and the item type
        // set by the owner is 1; the size is 1.3 times the dimension resource.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && this.itemType == 1) {
            holder.setTextSize(R.id.ttdp_video_card_footer_text, holder.itemView.getContext().getResources().getDimension(R.dimen.ttdp_video_card_load_text_size) * 1.3f);
        }
        // Removing before adding keeps each rebind from putting the same listener on the
        // dispatcher a second time.
        AdProgressDispatcher.getInstance().removeListener(this.progressListener);
        AdProgressDispatcher.getInstance().addListener(this.progressListener);
    }
}
