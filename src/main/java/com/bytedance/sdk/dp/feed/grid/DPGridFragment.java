/*
 * Shows a two-column feed of DrawItem cards with pull-to-refresh, load-more on scroll, dislike
 * removal, exposure reporting and a network error view, while GridPresenter does the loading and
 * answers through onDataLoaded. setGridParams must run before onCreate, because onCreate and
 * initView read gridParams without a null check. onCreate derives the category from the scene and
 * builds one AdRequest, which is shared with the presenter and the adapter. A CategoryChangeEvent
 * makes updateCategory push the new category into all three. Visibility callbacks pause and resume
 * exposure tracking, register the network listener, reload when the list is empty and report time
 * on the page.
 */
package com.bytedance.sdk.dp.feed.grid;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.SdkHostManager;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.host.act.NetworkChangeListener;
import com.bytedance.sdk.dp.host.core.base.BaseFragment;
import com.bytedance.sdk.dp.host.core.base.IPresenter;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtRefreshView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.core.view.rv.LoadMoreScrollListener;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdRequest;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.helper.MediaListUtils;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.impression.ImpressionTracker;
import com.bytedance.sdk.dp.module.report.ReportHelper;
import com.bytedance.sdk.dp.module.scene.SceneLoader;
import com.bytedance.sdk.dp.proguard.adapter.ItemClickAdapter;
import com.bytedance.sdk.dp.proguard.decoration.SpaceItemDecoration;
import com.bytedance.sdk.dp.proguard.event.CategoryChangeEvent;
import com.bytedance.sdk.dp.proguard.data.LikeEvent;
import com.bytedance.sdk.dp.proguard.data.NewsItemHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.utils.UiHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements FeedView so the presenter can deliver results to onDataLoaded, and UiCallback so
 * uiHandler messages arrive in handleMessage.
 */
public class DPGridFragment extends BaseFragment implements FeedView, UiHandler.UiCallback {

    private GridAdapter adapter;
    private DPWidgetGridParams gridParams;
    private SceneLoader sceneLoader;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private DPErrorView errorView;
    private ProgressBar progressBar;
    private DPRefreshLayout refreshLayout;
    private String category;
    /**
     * Runs on the main looper and carries only message 100, the delayed network-error toast.
     */
    private UiHandler uiHandler = new UiHandler(Looper.getMainLooper(), this);
    /**
     * Receives dislike actions from the adapter. A null dislikeView removes the card at once, with
     * no popup, report or toast. Otherwise the removal, the dislike report and the toast happen
     * only when the user confirms in the DislikeManager popup.
     */
    private GridAdapter.ActionListener itemActionListener = new GridAdapter.ActionListener() {
        @Override
        public void onItemAction(View dislikeView, final int position, final DrawItem item) {
            if (dislikeView == null) {
                adapter.removeItem(position);
                return;
            }
            DislikeManager.getInstance().show(getHostActivity(), dislikeView, new DPDislikeRelativeLayout.DislikeCallback() {
                @Override
                public void call() {
                    adapter.removeItem(position);
                    ReportHelper.dislike(category, gridParams.mScene, null, item, 1, 0, "list");
                    ToastHelper.showSimpleToast(getHostActivity(), InnerManager.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };
    private AdRequest requestParams;
    /**
     * The card clicked last and its view holder, both set by rememberItem, so that a later
     * LikeEvent for the same group id can rewrite that card's like text.
     */
    private DrawItem rememberedItem;
    private ViewHolderWrapper holder;
    /**
     * Registered by rememberItem on an item click. It handles NewsItemHolder events, which drop or
     * replace a card by group id, and LikeEvent, which updates the remembered card; other models
     * are ignored.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(BaseModel model) {
            if (!(model instanceof LikeEvent)) {
                if (model instanceof NewsItemHolder) {
                    NewsItemHolder newsItemHolder = (NewsItemHolder) model;
                    DrawItem oldItem = newsItemHolder.getRelatedItem();
                    DrawItem newItem = newsItemHolder.getCurrentItem();
                    // Without a related item there is nothing to look up, so the list stays
                    // unchanged.
                    if (oldItem == null) {
                        return;
                    }
                    if (adapter != null) {
                        int position = -1;
                        List<Object> items = adapter.getItems();
                        // The linear scan stops at the first DrawItem with a matching group id, so
                        // only one card is affected even if several share that id.
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj instanceof DrawItem) {
                                DrawItem target = (DrawItem) obj;
                                if (oldItem.getGroupId() == target.getGroupId()) {
                                    // Card style 2 removes straight from the item list with
                                    // notifyItemRemoved; other styles go through
                                    // adapter.removeItem.
                                    if (gridParams.mCardStyle == 2) {
                                        adapter.getItems().remove(i);
                                        adapter.notifyItemRemoved(i);
                                    } else {
                                        adapter.removeItem(i);
                                    }
                                    position = i;
                                    break;
                                }
                            }
                        }

                        // Only style 2 puts the new item back at the freed index. For example, a
                        // match at index 3 with a non-null new item removes index 3 and inserts
                        // the new one at 3, while other styles just lose the card.
                        if (position >= 0 && newItem != null) {
                            if (gridParams.mCardStyle == 2) {
                                adapter.insert(position, newItem);
                            }
                        }

                        // Runs even when no match was found, so every event forces a full rebind.
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            LikeEvent likeEvent = (LikeEvent) model;
            // Ignored until a card has been clicked, because rememberItem sets both fields
            // together.
            if (rememberedItem == null || null == holder) {
                return;
            }
            if (likeEvent.getGroupId() == rememberedItem.getGroupId()) {
                // The count comes from rememberedItem, not from the event; the event only decides
                // by group id whether the card is updated.
                final String likeStr = CountFormatter.format(rememberedItem.getLikeCount(), 2);
                holder.setText(R.id.ttdp_grid_item_like, likeStr + "赞");
            }
        }
    };

    /**
     * Start of the current visible period in elapsed realtime, or -1 when none is open. onShow
     * sets it and onInvisible reports it and resets it, so each period is reported once.
     */
    private long pageStartTime = -1;

    /**
     * Reports each item's on-screen period through GridReporter; it is bound in initView and
     * paused or resumed with visibility.
     */
    private final ImpressionTracker exposureHelper = new ImpressionTracker();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // updateCategory runs first so that initParams stamps the derived category on the new
        // AdRequest. requestParams is still null here, so only the field is set.
        updateCategory();
        initParams();

        String placement = gridParams.mCardStyle == 2 ? "video_double_feed" : "nine_block";
        if (sceneLoader == null) {
            sceneLoader = new SceneLoader(getContext(), category, placement, null);
        }
    }

    private void rememberItem(DrawItem item, ViewHolderWrapper holder) {
        this.rememberedItem = item;
        this.holder = holder;
        EventCenter.getInstance().register(eventListener);
    }

    private void initParams() {
        // With null gridParams the request falls back to an empty code id and hash 0.
        String mediaId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        int hash = gridParams == null ? 0 : gridParams.hashCode();
        // Half the screen width, converted by px2dp. Style 2 subtracts 22 and derives the height
        // with a fixed factor: if half the width gives 180, width becomes 158 and height (int)(158
        // × 1.61497326203) = 255. Other styles keep height 0.
        int width = ScreenUtils.px2dp(ScreenUtils.getScreenWidth(InnerManager.getContext()) / 2f);
        int height = 0;
        if (gridParams != null && gridParams.mCardStyle == 2) {
            width = width - 22;
            height = (int) (width * 1.61497326203f);
        }
        requestParams = AdRequest.obtain();
        requestParams.setCodeId(mediaId);
        requestParams.setListener(null);
        // The hash is gridParams.hashCode(), the same key that destroy passes to removeRequest.
        requestParams.setGridHash(hash);
        requestParams.setCategory(category);
        requestParams.setWidth(width);
        requestParams.setHeight(height);
        // updateLuckView sets the luck flag on the request after the ad load starts and before
        // bindRequest.
        AdManager.getInstance().loadAd(2, requestParams, gridParams == null ? null : gridParams.mAdListener);
        updateLuckView();
        AdManager.getInstance().bindRequest(requestParams, 0);
    }

    private void updateCategory() {
        // An empty scene is passed when params are null. An empty or null result falls back to
        // "hotsoon_video".
        category = MediaListUtils.getCategory(gridParams == null ? "" : gridParams.mScene);
        if (TextUtils.isEmpty(category)) {
            category = "hotsoon_video";
        }

        // The request, presenter and adapter each hold the category, so a change must reach all
        // three. Each null check skips a part that does not exist yet, as during onCreate.
        if (requestParams != null) {
            requestParams.setCategory(category);
        }

        if (presenter != null) {
            ((GridPresenter) presenter).init(gridParams, category);
            ((GridPresenter) presenter).bindRequest(requestParams);
        }

        if (adapter != null) {
            adapter.setGridParams(gridParams, category, requestParams);
        }
    }

    private void preloadImages(List<Object> datas) {
        // A null list is ignored, and only DrawItem entries with a non-empty cover URL are
        // preloaded.
        if (datas != null) {
            for (Object o : datas) {
                if (o instanceof DrawItem) {
                    DrawItem item = (DrawItem) o;
                    if (!TextUtils.isEmpty(item.getCoverUrl())) {
                        ImageLoader.with(InnerManager.getContext()).load(item.getCoverUrl()).preload();
                    }
                }
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        if (!gridParams.mDisableLuckView) {
            View luck = LuckInfo.createLuckView(getContext(), DPLuck.SCENE_GRID);
            addLuckView(luck);
        }

        refreshLayout = (DPRefreshLayout) findViewById(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        // The header sizes and the refresh listener are set only when refresh is enabled, but the
        // load listener below is set in both cases.
        refreshLayout.setRefreshEnable(gridParams.mEnableRefresh);
        if (gridParams.mEnableRefresh) {
            refreshLayout.setRefreshHeight(ScreenUtils.dp2px(50));
            refreshLayout.setPullToRefreshHeight(ScreenUtils.dp2px(55));
            refreshLayout.setRefreshOffset(ScreenUtils.dp2px(22));
            refreshLayout.setRefreshView(new DPDmtRefreshView(getContext()));
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // When offline, both indicators are stopped and no request is made, which
                    // keeps the header from spinning with no load to end it.
                    if (!NetworkUtils.isActive(InnerManager.getContext())) {
                        ToastHelper.showSimpleToast(getHostActivity(), getResources().getString(R.string.ttdp_str_refresh_error_retry));
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setLoading(false);
                        return;
                    }
                    ((GridPresenter) presenter).loadData(false);
                    GridReporter.getInstance().reportRefresh(gridParams, category);
                }
            });
        }
        // The refresh layout's load callback calls loadMore(false), while the scroll listener's
        // onLoadMore calls loadMore(true).
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                ((GridPresenter) presenter).loadMore(false);
            }
        });
        // The cast needs the refresh layout's parent to be a FrameLayout, or it throws
        // ClassCastException. Style 2 gets 10dp side margins and other styles get none.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        if (gridParams.mCardStyle == 2) {
            lp.leftMargin = ScreenUtils.dp2px(10);
            lp.rightMargin = ScreenUtils.dp2px(10);
        } else {
            lp.leftMargin = ScreenUtils.dp2px(0);
            lp.rightMargin = ScreenUtils.dp2px(0);
        }
        refreshLayout.setLayoutParams(lp);

        progressBar = (ProgressBar) findViewById(R.id.ttdp_grid_progress);
        errorView = (DPErrorView) findViewById(R.id.ttdp_grid_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error and reloads only when online. Offline it keeps the error
                // view and shows a toast.
                if (NetworkUtils.isActive(InnerManager.getContext())) {
                    errorView.show(false);
                    ((GridPresenter) presenter).loadData(false);
                } else {
                    ToastHelper.showSimpleToast(getHostActivity(), getResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.ttdp_grid_recycler_view);
        adapter = new GridAdapter(getContext(), itemActionListener, gridParams, recyclerView, requestParams, category);
        recyclerView.setAdapter(adapter);

        if (gridParams.mCardStyle == 2) {
            // Style 2 uses a two-column staggered grid with gap handling off, with span
            // assignments invalidated by hand on scroll state changes and in onShow, and move
            // animations set to zero.
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator != null) {
                animator.setMoveDuration(0);
            }
        } else {
            // Other styles use a fixed two-column grid with a spacing decoration.
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 4, 4));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onScrollEnd() {
                super.onScrollEnd();
                if (sceneLoader != null) {
                    sceneLoader.onScrollEnd(gridParams.mScene);
                }
            }

            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                ((GridPresenter) presenter).loadMore(true);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            }

            @Override
            protected int getScrollOffset() {
                return 4;
            }
        });
        adapter.setOnItemClickListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, Object obj, ViewHolderWrapper holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, Object obj, ViewHolderWrapper holder, int position) {
                // Clicks on entries that are not DrawItems are ignored.
                if (!(obj instanceof DrawItem)) {
                    return;
                }
                DrawItem item = (DrawItem) obj;
                LG.d(DPGridFragment.class.getSimpleName(), "click grid item, start author detail page");

                if (gridParams.mCardStyle == 2) {
                    // Card style 2 opens the player as category 11, every other style as
                    // category 1.
                    DPDrawPlayActivity.start(item, 11, gridParams.mDrawAdCodeId, gridParams.mDrawNativeAdCodeId,
                            gridParams.mScene, gridParams.mListener, gridParams.mAdListener,
                            gridParams.mDisableLuckView);
                } else {
                    DPDrawPlayActivity.start(item, 1, gridParams.mDrawAdCodeId, gridParams.mDrawNativeAdCodeId,
                            gridParams.mScene, gridParams.mListener, gridParams.mAdListener,
                            gridParams.mDisableLuckView);
                }
                // After the player starts, the card and its holder are remembered and the like
                // listener is registered, so a like made in the player can update this card.
                rememberItem(item, holder);

                // The same map, holding only the group id, goes to the host listener and then to
                // the global luck listener, which is called only when the luck view is not
                // disabled.
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", item.getGroupId());
                if (gridParams != null && gridParams.mListener != null) {
                    gridParams.mListener.onDPGridItemClick(map);
                }
                if (LuckInfo.sGridListener != null && (gridParams == null || !gridParams.mDisableLuckView)) {
                    LuckInfo.sGridListener.onDPGridItemClick(map);
                }
            }
        });

        // emptyObserver toggles the progress bar and is unregistered in onDetach.
        adapter.registerAdapterDataObserver(emptyObserver);
        // Only onImpression reports; an item counts as exposed after 1000 ms on screen.
        exposureHelper.setExposureDuration(1000);
        exposureHelper.bind(recyclerView, new ImpressionTracker.Callback() {
            @Override
            public void onItemAttached(@Nullable Object bean, int pos) { }

            @Override
            public void onItemDetached(@Nullable Object bean, int pos) { }

            @Override
            public void onImpression(@Nullable DrawItem item, long enterTime, long exitTime) {
                // Without params the scene is reported as an empty string.
                GridReporter.getInstance().reportExposure(category, item, enterTime, exitTime, gridParams == null ? "" : gridParams.mScene);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Unregistered only in onDetach.
        EventCenter.getInstance().register(refreshEventListener);
        // Re-initializes the presenter with the current params, category and request before
        // loading.
        if (presenter != null) {
            ((GridPresenter) presenter).init(gridParams, category);
            ((GridPresenter) presenter).bindRequest(requestParams);
        }
        int networkType = NetworkUtils.getNetworkType(getContext());
        // Old and new types are passed as equal. When online this hides the error and cancels any
        // pending toast but returns before the reload branch. When offline it shows the error view
        // only if the type is 0. loadData(false) then runs in both cases.
        networkReceiver.onNetworkChanged(networkType, networkType);
        ((GridPresenter) presenter).loadData(false);
    }

    @Override
    protected Object getLayoutResId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Exposure timing stops and network changes are no longer received while the grid is
        // hidden.
        exposureHelper.pause();
        DPGlobalReceiver.unregister(networkReceiver);

        if (sceneLoader != null) {
            sceneLoader.onInvisible();
        }

        // A duration is reported only if onShow opened a period. Style 1 reports "grid" and every
        // other style "video_double_feed". The reset to -1 keeps a second onInvisible from
        // reporting again.
        if (gridParams != null && category != null && pageStartTime > 0) {
            long duration = SystemClock.elapsedRealtime() - pageStartTime;
            ReportHelper.duration(category, gridParams.mCardStyle == 1 ? "grid" : "video_double_feed", gridParams.mScene, duration, null);
            pageStartTime = -1;
        }
        SdkHostManager.getInstance().setVisible(false);
        updateLuckView();
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Mirrors onInvisible: exposure resumes, the host is told the grid is shown, and network
        // changes are received again.
        exposureHelper.resume();
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        DPGlobalReceiver.register(networkReceiver);
        if (sceneLoader != null) {
            sceneLoader.onShow(gridParams.mScene);
        }

        // Reloads on show only when online and the adapter is empty, so a grid that already has
        // items keeps them.
        if (NetworkUtils.isActive(getContext())) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                if (presenter != null) {
                    ((GridPresenter) presenter).loadData(false);
                }
            }
        }
        if (category != null && gridParams != null) {
            ReportHelper.clickCategory(category, null, gridParams.mScene, "click_category", "", "others", null);
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
        if (gridParams != null) {
            pageStartTime = SystemClock.elapsedRealtime();
        }
        updateLuckView();
    }

    public void updateLuckView() {
        if (requestParams != null && gridParams != null) {
            // Luck is enabled only when the luck view is not disabled and a global LuckInfo
            // callback is set; the host's luck state goes with it. It runs in initParams, onShow
            // and onInvisible so the request follows the current state.
            requestParams.setLuckEnabled(!gridParams.mDisableLuckView && LuckInfo.sCallback != null,
                    SdkHostManager.getInstance().getLuckState());
        }
    }

    @Override
    protected IPresenter createPresenterView() {
        return createPresenter();
    }

    public void setGridParams(@NonNull DPWidgetGridParams gridParams) {
        this.gridParams = gridParams;
    }

    /**
     * Uses the values of gridParams, category and requestParams at the time of the call; onVisible
     * and updateCategory repeat init and bindRequest so that later values reach the presenter.
     */
    protected GridPresenter createPresenter() {
        GridPresenter presenter = new GridPresenter();
        presenter.init(gridParams, category);
        presenter.bindRequest(requestParams);
        return presenter;
    }

    /**
     * Does nothing if the host is missing or finishing or no presenter exists; otherwise it shows
     * the back tip and calls loadData(true), while refresh calls loadData(false).
     */
    public void backRefresh() {
        if (getHostActivity() == null || getHostActivity().isFinishing() || presenter == null) {
            return;
        }
        ToastHelper.showSimpleToast(getHostActivity(), getResources().getString(R.string.ttdp_back_tip));
        ((GridPresenter) presenter).loadData(true);
    }

    public void refresh() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        ((GridPresenter) presenter).loadData(false);
    }

    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            // Shown 2000 ms after the network dropped, unless reconnecting or onDetach removed the
            // message.
            ToastHelper.showToast(getHostActivity(), getResources().getString(R.string.ttdp_str_network_error), DPToastType.NETWORK_ERROR);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gridParams != null) {
            // Removes the ad request by the same hash that initParams set with setGridHash.
            AdManager.getInstance().removeRequest(gridParams.hashCode());
        }
    }

    @Override
    public void onDataLoaded(int type, boolean refresh, boolean hasMore, List datas) {
        // The network error toast is shown only for result types -4 or -1 when no more data
        // follows.
        if ((type == -4 || type == -1) && !hasMore) {
            ToastHelper.showSimpleToast(getHostActivity(), getResources().getString(R.string.ttdp_str_network_error_retry));
        }
        if (refresh) {
            if (gridParams != null && gridParams.mListener != null) {
                // The host callback is wrapped so an exception it throws is logged and does not
                // stop the indicators from being reset below.
                try {
                    gridParams.mListener.onDPRefreshFinish();
                    LG.d(DPGridFragment.class.getSimpleName(), "onDPRefreshFinish");
                } catch (Throwable e) {
                    LG.e(DPGridFragment.class.getSimpleName(), "error occurred: IDPGridListener.onDPRefreshFinish()", e);
                }
            }
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Null or empty data leaves the list as it is, even on refresh. A refresh with 10 items
        // clears the old ones, adds 10 and scrolls to 0; a refresh with none keeps the old list.
        if (datas != null && !datas.isEmpty()) {
            if (refresh) {
                adapter.clearItems();
            }
            adapter.addItems(datas);
            if (refresh) {
                recyclerView.scrollToPosition(0);
            }
        }
        if (adapter != null) {
            // The error view is shown exactly when the adapter is empty after the merge, and then
            // the progress bar is hidden as well.
            boolean errorVisible = adapter.getItemCount() <= 0;
            errorView.show(errorVisible);
            if (errorVisible) {
                progressBar.setVisibility(View.GONE);
            }
        }
        preloadImages(datas);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases every listener registered in this class and drops any pending message 100, so
        // no toast appears after detach.
        EventCenter.getInstance().unregister(refreshEventListener);
        DPGlobalReceiver.unregister(networkReceiver);
        EventCenter.getInstance().unregister(eventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        if (sceneLoader != null) {
            sceneLoader.onInvisible();
        }
        uiHandler.removeMessages(100);
    }

    /**
     * Only range-changed notifications are observed. The progress bar shows while the adapter is
     * empty and hides once items exist, and nothing happens when the host is missing or finishing.
     */
    private RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter == null || getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (adapter.getItemCount() > 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    private final NetworkChangeListener networkReceiver = new NetworkChangeListener() {

        @Override
        public void onNetworkChanged(int oldType, int newType) {
            // Offline, the error view is shown only when the old type is 0, as onVisible passes
            // with (0, 0), and hidden otherwise; the network toast is then scheduled for 2000 ms
            // later.
            if (!NetworkUtils.isActive(getContext())) {
                // net work error
                if (oldType != 0) {
                    errorView.show(false);
                } else {
                    errorView.show(true);
                }
                uiHandler.sendEmptyMessageDelayed(100, 2000);
            } else {
                // 移除提示
                uiHandler.removeMessages(100);
                // 隐藏错误页
                errorView.show(false);
                // 如果没有wifi则推荐用户到wifi环境观看视频
                if (newType != 1) {
                    // Any new type other than 1 shows the no-wifi tip.
                    ToastHelper.showSimpleToast(getHostActivity(), getResources().getString(R.string.ttdp_str_no_wifi_tip));
                }
                // 网络切换后，如果当前没有任何视频，则重新刷新
                if (oldType == newType) {
                    // An unchanged type never reloads. A changed type reloads only when the
                    // adapter is empty.
                    return;
                }
                if (adapter != null && adapter.getItemCount() <= 0 && NetworkUtils.isActive(getContext())) {
                    ((GridPresenter) presenter).loadData(false);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private final EventListener refreshEventListener = new EventListener() {
        @Override
        public void onEvent(BaseModel model) {
            // Other event models are ignored. A category change re-derives the category and pushes
            // it into the request, presenter and adapter.
            if (model instanceof CategoryChangeEvent) {
                updateCategory();
            }
        }
    };
}
