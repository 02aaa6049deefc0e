/*
 * Loads an author's item list for an AuthorListView through FeedApi. loadWorks builds a
 * ReportParams from fields supplied by the setters and calls loadFeed. The first request is typed
 * "open" and later ones "loadmore". loadMore calls fetchMixes with pageIndex. Each callback clears
 * its in-flight flag first, then updates paging state, then reports to the view if one is
 * attached. The setters must run before the first load, because the request reads them at call
 * time.
 */
package com.bytedance.sdk.dp.proguard.author;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.internal.report.ReportParams;
import com.bytedance.sdk.dp.setting.model.DrawPageData;

import java.util.Map;

/**
 * Two separate paging paths. loadWorks pages by lastSeqId under hasMore and loading. loadMore pages
 * by pageIndex under canLoadMore and loadingMore. Neither path checks the other's flags.
 */
class DrawListPresenter extends BasePresenter<AuthorListView> implements AuthorPresenter {

    /**
     * Cleared only in onSuccess, so a first request that fails is sent again as "open".
     */
    private boolean firstLoad = true;
    private boolean loading;
    /**
     * Starts at 1. It is replaced by the create time of the last item of each successful page and sent
     * as the request timestamp.
     */
    private long lastSeqId = 1;
    /**
     * Once a successful response reports no more items, loadWorks returns immediately on every
     * later call.
     */
    private boolean hasMore = true;
    private String cursor;
    /**
     * Starts at 0 and is replaced by the page number each successful fetchMixes response returns.
     */
    private int pageIndex = 0;
    private boolean canLoadMore = true;
    private boolean loadingMore;

    private String fromTab;
    private String pageKey;
    private String authorId;
    private Map<String, Object> extras;
    private boolean preloaded;
    private DrawItem drawItem;
    private ContentConfig authorConfig;

    public void setDrawItem(DrawItem drawItem) {
        this.drawItem = drawItem;
    }

    public void setAuthorConfig(ContentConfig authorConfig) {
        this.authorConfig = authorConfig;
    }


    @Override
    public void setView(AuthorListView view) {
        super.setView(view);
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setFromTab(String fromTab) {
        this.fromTab = fromTab;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void loadWorks() {
        if (!hasMore) {
            return;
        }
        if (loading) {
            return;
        }
        // Set before the request, so a second call made while one is in flight returns early. Both
        // callbacks clear it.
        loading = true;
        String requestType = firstLoad ? "open" : "loadmore";
        FeedApi api = FeedApi.getInstance();
        ApiCallback<DrawPageData> listener = new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData result) {
                firstLoad = false;
                loading = false;
                // A null result is reported as code -3, and paging state is left unchanged.
                if (result == null) {
                    if (null != view) {
                        view.showResult(-3, null);
                    }
                    return;
                }
                // With no view attached, lastSeqId and hasMore are not updated, so the next call
                // requests the same page again.
                if (null == view) {
                    return;
                }
                view.onWorksCountChanged(result.getTotal());
                // If the last item's create time is 5000, the next request sends timestamp 5000.
                // An empty list or a null last item keeps the previous value.
                if (!result.getDataList().isEmpty()) {
                    DrawItem lastItem = result.getDataList().get(result.getDataList().size() - 1);
                    if (lastItem != null) {
                        lastSeqId = lastItem.getCreateTime();
                    }
                }

                // Updated before showResult, so the view already knows whether more pages exist
                // when it receives the list.
                hasMore = result.isHasMore();
                view.setHasMore(hasMore);
                view.showResult(0, result.getDataList());
            }

            @Override
            public void onError(int code, String message, @Nullable DrawPageData result) {
                // Leaves lastSeqId, hasMore and firstLoad unchanged, so the next call repeats the
                // same request.
                loading = false;
                if (null != view) {
                    view.showResult(code, null);
                }
            }
        };
        ReportParams request = ReportParams.create();
        // The request type, fromTab, pageKey and authorId travel in the reason, evidence URL,
        // phone and category text fields respectively.
        request.setReason(requestType);
        request.setEvidenceUrl(fromTab);
        request.setPhone(pageKey);
        request.setReportCategoryText(authorId);
        request.setAllowComment(true);
        // The level comes from drawItem when set, else from the authorConfig position, else 0.
        request.setLevel(drawItem != null ? drawItem.getCategory() : authorConfig != null ? authorConfig.getPosition() : 0);
        // A negative create time is clamped, so -1 is sent as 0.
        request.setTimestampMs(Math.max(lastSeqId, 0));
        api.loadFeed(listener, request, extras);
    }

    @Override
    public void prepare() {
        if (preloaded) {
            return;
        }
        preloaded = true;

    }

    @Override
    public void loadMore() {
        // Returns before setting loadingMore, so a detached presenter never starts a request.
        if (null == view) {
            return;
        }
        if (!canLoadMore) {
            return;
        }
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Requests pages of 20 items for authorId. The next pageIndex comes from the response, not
        // from adding 1 locally.
        FeedApi.getInstance().fetchMixes(authorId, pageIndex, 20, new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData data) {
                // If the response gives page 3 with no more items, pageIndex becomes 3 and every
                // later loadMore returns early.
                loadingMore = false;
                pageIndex = data.getPage();
                cursor = data.getCursor();
                canLoadMore = data.isHasMore();
                if (null != view) {
                    view.showMoreResult(0, data.getDataList());
                }
            }

            @Override
            public void onError(int code, String message, @Nullable DrawPageData dpFeedPage) {
                loadingMore = false;
                if (null != view) {
                    view.showMoreResult(code, null);
                }
                // Re-enables loading after a failure, so a later loadMore retries with the same
                // pageIndex.
                canLoadMore = true;
            }
        });
    }
}
