// Stand-in for the content SDK's internals: loads the grid's pages of videos from the content server.
package com.bytedance.sdk.dp.feed.grid;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdRequest;
import com.bytedance.sdk.dp.host.core.base.IPresenter;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.setting.model.DrawPageData;

class GridPresenter implements IPresenter<FeedView> {
    private FeedView view;
    private DPWidgetGridParams gridParams;
    private String category;
    private AdRequest adRequest;
    private int page;
    private boolean hasMore = true;
    private boolean loading;

    void init(DPWidgetGridParams gridParams, String category) {
        this.gridParams = gridParams;
        this.category = category;
    }

    void bindRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    void loadData(boolean backRefresh) {
        if (loading) {
            return;
        }
        page = 0;
        request(true);
    }

    void loadMore(boolean fromScroll) {
        if (loading || !hasMore) {
            return;
        }
        request(false);
    }

    private void request(final boolean refresh) {
        loading = true;
        FeedApi.getInstance().fetchFeed(category, page, 20, new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData data) {
                loading = false;
                page = data.getPage();
                hasMore = data.isHasMore();
                if (adRequest != null) {
                    AdManager.getInstance().loadAd(2, adRequest, gridParams == null ? null : gridParams.mAdListener);
                }
                if (view != null) {
                    view.onDataLoaded(0, refresh, hasMore, data.getDataList());
                }
            }

            @Override
            public void onError(int code, String message, DrawPageData data) {
                loading = false;
                if (view != null) {
                    view.onDataLoaded(-1, refresh, false, null);
                }
            }
        });
    }

    @Override
    public void setView(FeedView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
