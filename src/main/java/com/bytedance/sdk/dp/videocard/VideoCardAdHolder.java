/*
 * Shows an ad as one card in a horizontal video-card list, sizing the card from a cached screen
 * width and the configured card height. The holder claims items that are AdCardData, builds the
 * card view itself in getLayoutId, and in bindView fetches callbacks for its AdData, shows the ad
 * and puts the ad view into the card's frame. The screen width is static, so every instance shares
 * the last non-zero width it was given. setCardParams must run before getLayoutId or bindView,
 * since both read cardParams without a null check, and setAdData and setRecyclerView are meant to
 * be set before that too.
 */
package com.bytedance.sdk.dp.videocard;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.internal.ad.AdData;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.ad.AdViewBinder;
import com.bytedance.sdk.dp.internal.model.AdCardData;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;

class VideoCardAdHolder extends ItemViewHolder {
    private DpConfigAdapter.AdClickListener clickListener;
    private DPWidgetVideoCardParams cardParams;
    private RecyclerView recyclerView;
    private AdData adData;
    /**
     * Shared by all instances and by the static size helpers, so a width set through any holder
     * changes the size of every later card.
     */
    private static int screenWidth;

    @Override
    public boolean isForData(Object model, int position) {
        return model instanceof AdCardData;
    }

    public static int calcCardHeight(int width, int cardHeight) {
        // A width of 0 keeps the cached value, so callers that don't know the width yet reuse the
        // last known one instead of sizing from zero.
        if (screenWidth != width && width != 0) {
            screenWidth = width;
        }
        // The scaled height comes back in pixels and is turned into dp here; callers turn it back
        // to pixels with dp2px when they set layout params.
        return ScreenUtils.px2dp(CoreSdkProxy.getScaledHeight(screenWidth, cardHeight));
    }

    public static int calcCardWidth(int width, int cardHeight) {
        if (screenWidth != width && width != 0) {
            screenWidth = width;
        }
        // Card width is 0.56 of its height
        return (int) (calcCardHeight(screenWidth, cardHeight) * 0.56d);
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setClickListener(DpConfigAdapter.AdClickListener adClickListener) {
        this.clickListener = adClickListener;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    @Override
    public Object getLayoutId() {
        // Returns an inflated View rather than a layout id, so the card can be sized before the
        // list uses it; inflating against the RecyclerView without attaching lets the layout's own
        // params be created.
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_item_video_card_ad, this.recyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With no parent to build params from, the card keeps its default size from the layout.
        if (layoutParams != null) {
            layoutParams.height = ScreenUtils.dp2px(calcCardHeight(screenWidth, this.cardParams.mCardHeight));
            layoutParams.width = ScreenUtils.dp2px(calcCardWidth(screenWidth, this.cardParams.mCardHeight));
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    public void bindView(ViewHolderWrapper holder, Object model, int position) {
        FrameLayout frameLayout = (FrameLayout) holder.findViewById(R.id.ttdp_video_card_item_ad_frame);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping to the outline keeps the ad inside the frame's outline shape; the call only
            // exists from API 21 on.
            frameLayout.setClipToOutline(true);
        }
        AdCallbacks callbacks = AdManager.getInstance().createCallbacks(this.adData);
        if (callbacks == null) {
            // Without callbacks the frame is left as it was and no ad is shown.
            return;
        }
        attachAd(holder, callbacks, position);
        View adView = callbacks.getView();
        if (adView != null) {
            // A recycled frame may still hold the ad from an earlier item, so it is cleared before
            // the new ad view is added.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            AdViewBinder.bindContainer(frameLayout);
        }
    }

    private void attachAd(ViewHolderWrapper holder, AdCallbacks adCallbacks, final int position) {
        if (adCallbacks == null || holder == null) {
            return;
        }
        Activity activity = this.cardParams.mActivity;
        // Without a host activity the ad is not shown, though bindView still adds its view to the
        // frame if one exists.
        if (activity != null) {
            adCallbacks.showAd(activity, new AdCallbacks.Listener() {
                @Override
                public void onShow() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onSelected(int index, String value) {
                    if (clickListener != null) {
                        clickListener.onClick(null, position);
                    }
                }
            });
        }
    }
}
