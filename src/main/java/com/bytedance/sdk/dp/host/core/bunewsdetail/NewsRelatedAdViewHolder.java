/*
 * Binds a news-detail list row for NewsRelatedAdModel items to an ad taken from the AdManager
 * singleton. setCallback must run before bindView, since it caches the AdRequestInfo that bindView
 * uses as the lookup key. Binding first starts the ad through showAd when the row sits in an
 * Activity, then moves the ad's view into the row's frame. If showing fails, the callback is told
 * to refresh that position.
 */
package com.bytedance.sdk.dp.host.core.bunewsdetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.ad.AdRequestInfo;
import com.bytedance.sdk.dp.internal.ad.AdViewBinder;
import com.bytedance.sdk.dp.internal.model.NewsRelatedAdModel;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolderWrapper;

public class NewsRelatedAdViewHolder extends ItemViewHolder {

    private CoreSdkProxy.ProxyCallback callback;
    /**
     * Copied from the callback in setCallback; it stays null, or keeps its previous value, when a
     * null callback is passed.
     */
    private AdRequestInfo adRequest;

    public void setCallback(CoreSdkProxy.ProxyCallback callback) {
        this.callback = callback;
        if (callback == null) {
            return;
        }
        adRequest = callback.getAdRequest();
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof NewsRelatedAdModel;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_related_ad;
    }

    @Override
    public void bindView(ViewHolderWrapper holder, Object data, int position) {
        FrameLayout adFrame = (FrameLayout) holder.findViewById(R.id.ttdp_news_related_item_ad_frame);

        AdCallbacks ad = AdManager.getInstance()
                .getAd(adRequest);
        // With no ad for this request, the frame keeps whatever views it already holds.
        if (ad == null) {
            return;
        }
        loadAd(holder, ad, position);

        View adView = ad.getView();
        if (adView != null) {
            // Clears the frame first so a recycled row never holds two ad views.
            adFrame.removeAllViews();
            adFrame.addView(adView);
            AdViewBinder.prepareLayout(adFrame);
        }
    }

    private void loadAd(ViewHolderWrapper holder, AdCallbacks ad, int position) {
        if (ad == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        Activity act = null;
        if (holder.getItemView() != null) {
            Context context = holder.getItemView().getContext();
            if (context instanceof Activity) {
                act = (Activity) context;
            }
        }
        if (act != null) {
            ad.showAd(act, new AdCallbacks.Listener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdClose() {
                }

                // Only errors react: the row at this position is reported to the callback as
                // changed, with null data.
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.notifyChanged(null, position);
                    }
                }
            });
        }
    }
}
