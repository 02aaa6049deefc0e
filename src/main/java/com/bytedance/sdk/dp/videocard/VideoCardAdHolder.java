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
     * Shared by all instances. The calc methods overwrite it only with a non-zero width that
     * differs, so passing 0 reuses the last width.
     */
    private static int screenWidth;

    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public boolean isForData(Object obj, int i) {
        return obj instanceof AdCardData;
    }

    /**
     * Returns dp because the result goes through px2dp. getLayoutId converts it back with dp2px.
     */
    public static int calcCardHeight(int width, int cardHeight) {
        if (screenWidth != width && width != 0) {
            screenWidth = width;
        }
        return ScreenUtils.px2dp(CoreSdkProxy.getScaledHeight(screenWidth, cardHeight));
    }

    /**
     * The cast truncates. For example, a height of 500 dp gives (int)(500 × 0.56) = 280 dp.
     */
    public static int calcCardWidth(int width, int cardHeight) {
        if (screenWidth != width && width != 0) {
            screenWidth = width;
        }
        // Card width is 0.56 of its height
        return (int) (calcCardHeight(screenWidth, cardHeight) * 0.56d);
    }

    public void setScreenWidth(int i) {
        screenWidth = i;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardParams(DPWidgetVideoCardParams dPWidgetVideoCardParams) {
        this.cardParams = dPWidgetVideoCardParams;
    }

    public void setClickListener(DpConfigAdapter.AdClickListener adClickListener) {
        this.clickListener = adClickListener;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public Object getLayoutId() {
        // Returns an inflated View rather than a layout id. Inflating against recyclerView without
        // attaching gives the view layout params, which are then sized to the card. setCardParams
        // must have been called first.
        View inflate = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_item_video_card_ad, this.recyclerView, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtils.dp2px(calcCardHeight(screenWidth, this.cardParams.mCardHeight));
            layoutParams.width = ScreenUtils.dp2px(calcCardWidth(screenWidth, this.cardParams.mCardHeight));
            inflate.setLayoutParams(layoutParams);
        }
        return inflate;
    }

    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public void bindView(ViewHolderWrapper viewHolderWrapper, Object obj, int i) {
        FrameLayout frameLayout = (FrameLayout) viewHolderWrapper.findViewById(R.id.ttdp_video_card_item_ad_frame);
        // Outline clipping exists only from API 21. On older versions the frame is not clipped.
        if (Build.VERSION.SDK_INT >= 21) {
            frameLayout.setClipToOutline(true);
        }
        AdCallbacks callbacks = AdManager.getInstance().createCallbacks(this.adData);
        // When no callbacks exist for adData, the frame keeps whatever it already held.
        if (callbacks == null) {
            return;
        }
        attachAd(viewHolderWrapper, callbacks, i);
        View view = callbacks.getView();
        if (view != null) {
            // Clearing the frame first leaves the new ad view as its only child.
            frameLayout.removeAllViews();
            frameLayout.addView(view);
            AdViewBinder.bindContainer(frameLayout);
        }
    }

    private void attachAd(ViewHolderWrapper viewHolderWrapper, AdCallbacks adCallbacks, final int i) {
        if (adCallbacks == null || viewHolderWrapper == null) {
            return;
        }
        // Without an activity in cardParams, the ad is not shown and selections are never
        // forwarded.
        Activity mActivity = this.cardParams.mActivity;
        if (mActivity != null) {
            adCallbacks.showAd(mActivity, new AdCallbacks.Listener() { // from class: com.bytedance.sdk.dp.videocard.VideoCardAdHolder.1
                @Override // com.bytedance.sdk.dp.internal.ad.AdCallbacks.Listener
                public void onShow() {
                }

                @Override // com.bytedance.sdk.dp.internal.ad.AdCallbacks.Listener
                public void onCancel() {
                }

                @Override // com.bytedance.sdk.dp.internal.ad.AdCallbacks.Listener
                public void onDismiss() {
                }

                @Override // com.bytedance.sdk.dp.internal.ad.AdCallbacks.Listener
                public void onSelected(int index, String value) {
                    if (VideoCardAdHolder.this.clickListener != null) {
                        VideoCardAdHolder.this.clickListener.onClick(null, i);
                    }
                }
            });
        }
    }
}
