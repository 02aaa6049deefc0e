/*
 * Shows one ad inside a grid list cell. isForData claims only DrawItem models flagged as ads, and
 * getLayoutId inflates and sizes the cell from the RecyclerView's width. bindView fetches the ad
 * for the presenter callback, starts showing it through an Activity, and puts its view centered in
 * the cell's frame. setRecyclerView must run before getLayoutId, which dereferences the field. If
 * setAdCallback is never called, ad errors are not reported.
 */
package com.bytedance.sdk.dp.feed.grid;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.PresenterCallback;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;

class BaseGridAdAdapter extends ItemViewHolder {

    /**
     * Protected so that subclasses can inflate and size their own cell layout against it.
     */
    protected RecyclerView recyclerView;
    private GridAdapter.ActionListener adCallback;
    private PresenterCallback presenterCallback;

    /**
     * The Activity comes from the cell's own view context first and the list's context second. If
     * neither is an Activity, show is never called, yet bindView still attaches whatever view the
     * ad returns.
     */
    private void loadAdWithActivity(ViewHolderWrapper cardHolder, final AdCallbacks adCallbacks, final int position) {
        if (adCallbacks == null || cardHolder == null) {
            return;
        }

        Activity activity = null;
        if (cardHolder.getItemView() != null && cardHolder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) cardHolder.getItemView().getContext();
        }

        if (activity == null && recyclerView != null && recyclerView.getContext() != null && recyclerView.getContext() instanceof Activity) {
            activity = (Activity) recyclerView.getContext();
        }

        if (activity != null) {
            adCallbacks.show(activity, new AdCallbacks.AdShowListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onSkip() {

                }

                @Override
                public void onError(int code, String message) {
                    // Only errors are forwarded, as an action with no view and no item at the
                    // bound position.
                    if (adCallback != null) {
                        adCallback.onItemAction(null, position, null);
                    }
                }
            });
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdCallback(GridAdapter.ActionListener adCallback) {
        this.adCallback = adCallback;
    }

    public void setPresenterCallback(PresenterCallback presenterCallback) {
        this.presenterCallback = presenterCallback;
    }

    /**
     * Only ad items are handled by this holder.
     */
    @Override
    public boolean isForData(Object model, int position) {
        return model instanceof DrawItem && ((DrawItem) model).isAd();
    }

    @Override
    public Object getLayoutId() {
        // Returns the inflated view itself rather than a resource id.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(
                R.layout.ttdp_item_grid_ad, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int itemGridWidth = recyclerView.getWidth();
            // Before the list is laid out its width is 0, and then the sizes from the layout XML
            // are kept.
            if (itemGridWidth > 0) {
                lp.width = GridSizeUtils.getItemWidth(itemGridWidth);
                lp.height = GridSizeUtils.getItemHeight(itemGridWidth);
            }
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public void bindView(ViewHolderWrapper cardHolder, Object model, final int position) {
        FrameLayout adFrame = (FrameLayout) cardHolder.findViewById(R.id.ttdp_grid_item_ad_frame);
        AdCallbacks adCallbacks = AdManager.getInstance().getAdCallbacks(presenterCallback);
        // With no ad for this presenter, the frame is left as it was.
        if (adCallbacks == null) {
            return;
        }
        loadAdWithActivity(cardHolder, adCallbacks, position);

        View adView = adCallbacks.getView();
        if (adView != null) {
            // A recycled cell drops its previous ad before the new one goes in. Existing layout
            // params are copied, wrap-content is used otherwise, and the ad is centered.
            adFrame.removeAllViews();
            FrameLayout.LayoutParams adLp;
            if (adView.getLayoutParams() == null) {
                adLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                adLp = new FrameLayout.LayoutParams(adView.getLayoutParams());
            }
            adLp.gravity = Gravity.CENTER;
            adFrame.addView(adView, adLp);
        }
    }


}
