/*
 * Loads live card feed items for a view and coordinates their display with ad loading. A refresh
 * first asks the live service to prepare. On success, refreshWhenReady either sends the request
 * or, while the shared RefreshGate is waiting, sets pendingRefresh so refreshAfterInit can restart
 * it later. requestNews sends one request at a time and times it in a record keyed by its
 * callback; on success it either shows the items at once or parks them in pendingNews until a
 * matching ad update or a 500 ms timer posts message 1 to the main-thread handler. Results also go
 * to the host listener as one map per item, and the ad listener lives from onAttach until detach,
 * which also drops queued messages.
 */
package com.bytedance.sdk.dp.host.core.bulivecard;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPLiveCardListener;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.internal.request.ReportRequest;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.event.AdProgressManager;
import com.bytedance.sdk.dp.internal.event.BaseModel;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.ad.AdRequestParams;
import com.bytedance.sdk.dp.internal.ad.RefreshGate;
import com.bytedance.sdk.dp.internal.net.ErrorMessages;
import com.bytedance.sdk.dp.internal.net.RequestCallback;
import com.bytedance.sdk.dp.internal.live.LiveService;
import com.bytedance.sdk.dp.internal.api.ApiClient;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.helper.DrawUtils;
import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.IPresenter;
import com.bytedance.sdk.dp.proguard.adload.AdModel;
import com.bytedance.sdk.dp.internal.response.NewsResult;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.utils.WeakHandler;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 直播卡片 Presenter
 */
public class LiveCardPresenter extends BasePresenter<LiveCardView> implements IPresenter, WeakHandler.MessageCallback {

    /**
     * Called by the live service after prepareLive; only a successful init leads on to a refresh,
     * so a failed init loads nothing.
     */
    private final ILiveListener liveListener=new ILiveListener() {
        @Override
        public void onLiveInitResult(boolean isSuccess) {
            LG.i("LiveCardPresenter","onLiveInitFinish, success = "+isSuccess);
            if(isSuccess){
                refreshWhenReady();
            }
        }
    };

    /**
     * 直播参数
     */
    private DPWidgetLiveCardParams cardParams;

    /**
     * 是否正在请求数据
     */
    private boolean loading = false;

    /**
     * 是否需要广告
     */
    private boolean adEnabled = true;

    /**
     * 是否是第一次拉数据
     */
    private boolean firstLoad = true;

    /**
     * 是否有更多数据
     */
    private boolean hasMore;

    /**
     * 刷新和加载更多 offset 值
     */
    private int offset;

    /**
     * 主线程 handler
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * 上报对象
     */
    private LiveReporter reporter;

    /**
     * 请求记录，统计耗时使用
     */
    private Map<Integer, RequestRecord> records = new ConcurrentHashMap<>();

    /**
     * session id
     */
    private String sessionId;

    /**
     * 广告监听事件，广告到达后尽快显示内容
     */
    private EventListener adListener = new EventListener() {
        @Override
        public void onAdUpdate(BaseModel model) {
            if (model instanceof AdModel) {
                AdModel adModel = (AdModel) model;
                // Ad events for other sessions are ignored by comparing session ids, and with no
                // session bound every event is ignored.
                if (sessionId == null || !sessionId.equals(adModel.getSessionId())) {
                    return;
                }
                // Cancels the 500 ms fallback and posts message 1 at once, so parked items show as
                // soon as the first ad for this session arrives; the listener removes itself so
                // later ads do not trigger it again.
                handler.removeMessages(1);
                AdProgressManager.getInstance().removeListener(this);
                handler.sendEmptyMessage(1);
            }
        }
    };
    /**
     * 广告参数
     */
    private AdRequestParams adParams;
    /**
     * Items held back while waiting for an ad; handleMessage shows and clears them, and a
     * successful refresh discards any older parked result.
     */
    private PendingNews pendingNews;

    /**
     * 广告还没回来前，先缓存下来，等待 0.5s 后直接展示
     */
    private static class PendingNews {
        boolean refresh;
        NewsResult response;

        PendingNews(boolean refresh, NewsResult response) {
            this.refresh = refresh;
            this.response = response;
        }
    }

    /**
     * Returns null for null input, the same value the view gets on an error; otherwise copies the
     * items in order into a new List of Object.
     */
    private List<Object> toObjectList(List<DrawItem> list) {
        if (list == null) {
            return null;
        }
        List<Object> objectList = new ArrayList<>();
        for (Object news : list) {
            objectList.add(news);
        }
        return objectList;
    }


    /**
     * Nothing is reported without params or a listener, and only a non-null response adds an extra
     * map, holding just its request id.
     */
    private void reportRequestFail(int code, String requestMessage, @Nullable NewsResult response) {
        if(cardParams == null)return;
        IDPLiveCardListener listener=cardParams.mListener;
        if(listener==null)return;

        Map<String, Object> map = null;
        if (response != null) {
            map = new HashMap<>();
            map.put("req_id", response.getRequestId());
            listener.onDPRequestFail(code, requestMessage, map);
            LG.d("LiveCardPresenter", "onDPRequestFail: code = " + code + ", msg = " + requestMessage + ", map = " + map.toString());
        } else {
            listener.onDPRequestFail(code, requestMessage, null);
            LG.d("LiveCardPresenter", "onDPRequestFail: code = " + code + ", msg = " + requestMessage);
        }
    }

    /**
     * A null response and an empty item list both report code -3 instead of success. Otherwise
     * each item becomes its own map, because a fresh map is made after each add, and author_name
     * is present only when the item has an author.
     */
    private void dispatchNewsResult(NewsResult response) {
        if(cardParams == null)return;
        IDPLiveCardListener listener=cardParams.mListener;
        if(listener==null)return;

        if (response == null) {
            listener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("LiveCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        List<DrawItem> list = response.getDataList();
        if (list == null || list.isEmpty()) {
            listener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("LiveCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> newsList = new ArrayList<>();
        for (DrawItem drawItem : list) {
            map.put("req_id", response.getRequestId());
            map.put("group_id", drawItem.getGroupId());
            map.put("title", drawItem.getTitle());
            map.put("video_duration", drawItem.getVideoDuration());
            map.put("video_size", drawItem.getVideoSize());
            map.put("category", drawItem.getCategory());
            if (drawItem.getAuthor() != null) {
                map.put("author_name", drawItem.getAuthor().getName());
            }
            map.put("content_type", drawItem.getContentType());
            map.put("is_stick", drawItem.isStick());
            map.put("cover_list", drawItem.getCoverList());
            newsList.add(map);
            map = new HashMap<>();

        }
        listener.onDPRequestSuccess(newsList);
        for (int i = 0; i < newsList.size(); i++) {
            LG.d("LiveCardPresenter", "onDPRequestSuccess i = " + i + ", map = " + newsList.get(i).toString());
        }
    }

    /**
     * The loading flag drops calls made while a request is in flight, so loadMore during a refresh
     * does nothing. The first load is always sent as type 0 "open", even when refresh is false;
     * later calls are type 1 "refresh" or type 2 "loadmore".
     */
    private void requestNews(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
            LG.d("LiveCardPresenter", "onDPRequestStart");
        }
        String action;
        final int loadType;
        if (firstLoad) {
            loadType = 0;
            action = "open";
        } else if (refresh) {
            loadType = 1;
            action = "refresh";
        } else {
            loadType = 2;
            action = "loadmore";
        }

        RequestCallback<NewsResult> callback = new RequestCallback<NewsResult>() {
            @Override
            public void onSuccess(NewsResult response) {
                firstLoad = false;
                LG.d("LiveCardPresenter", "news response: " + (response.getDataList() == null ? 0 : response.getDataList().size()));
                // Loading clears here, before any wait for an ad, so a new request can start while
                // items are still parked.
                loading = false;
                if (refresh) {
                    adEnabled = true;
                    hasMore = true;
                    offset = 0;
                    pendingNews = null;
                }

                if (reporter != null) {
                    // Unqualified hashCode here is the callback's own, matching the key used when
                    // the record was created below, so the timing record is read and then removed.
                    RequestRecord record = getRecord(hashCode());
                    removeRecord(hashCode());
                    reporter.report(record.getElapsed(), record.loadType, 0, cardParams.mScene);
                }

                // Items wait for an ad only outside draw mode, when ads are enabled and AdManager
                // returns false for these params with count 0; in draw mode, for example, items
                // show at once and the ad listener is dropped.
                if (!DrawUtils.isDrawMode() && adEnabled && !AdManager.getInstance().shouldLoadAd(adParams, 0)) {
                    pendingNews = new PendingNews(refresh, response);
                    // 等待广告返回，0.5s 后仍未返回则直接展示内容
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    AdProgressManager.getInstance().removeListener(adListener);
                    loading = false;
                    if (view != null) {
                        view.onNewsLoaded(refresh, toObjectList(response.getDataList()));
                    }
                }
                // The host listener gets the result right away, even when the view update is
                // deferred.
                dispatchNewsResult(response);
            }

            @Override
            public void onError(int code, String message, @Nullable NewsResult response) {
                LG.d("LiveCardPresenter", "news error: " + code + ", " + message);
                loading = false;
                if (reporter != null) {
                    // Same callback-hash lookup as on success; the error code is reported in place
                    // of 0.
                    RequestRecord record = getRecord(hashCode());
                    removeRecord(hashCode());
                    reporter.report(record.getElapsed(), record.loadType, code, cardParams.mScene);
                }

                // The view receives a null list on every error, the same value toObjectList gives
                // for a null data list.
                if (view != null) {
                    view.onNewsLoaded(refresh, null);
                }

                reportRequestFail(code, message, response);

            }
        };
        // The record is keyed by this callback's hash and started before the request is sent, so
        // elapsed time covers the whole network call.
        RequestRecord record = getRecord(callback.hashCode());
        record.markStart();
        record.setLoadType(loadType);
        // The request content is the code AdManager derives from adParams, so it carries whatever
        // bindLiveRequest set, or null if that was never called.
        String requestCode = AdManager.getInstance().getRequestCode(adParams);
        ReportRequest request = ReportRequest.create();
        request.setPhone("saas_live_square_sati");
        request.setAction(action);
        request.setContent(requestCode);
        ApiClient.getInstance().request(callback, request, null);
    }

    private void removeRecord(int hash) {
        records.remove(hash);
    }

    /**
     * 是否需要在初始化完成后重新刷新
     */
    private boolean pendingRefresh=false;
    private void refreshWhenReady() {
        // When the shared gate is not waiting, the refresh is sent now and both the local flag and
        // the gate's wait are cleared; otherwise the wait start time is stored on the gate and
        // pendingRefresh lets refreshAfterInit retry later.
        if(!RefreshGate.getInstance().isWaiting()){
            requestNews(true);
            pendingRefresh=false;
            RefreshGate.getInstance().clearWait();
            LG.d("LiveCardPresenter", "loadRefresh: no need wait");
        }else {
            pendingRefresh=true;
            RefreshGate.getInstance().markWaitStart(SystemClock.elapsedRealtime());
            LG.d("LiveCardPresenter", "loadRefresh: need wait");
        }
    }


    /**
     * Creates and stores a record when none exists for the hash, so it never returns null; callers
     * reading a finished request remove it afterwards so the map does not keep growing.
     */
    @NonNull
    private RequestRecord getRecord(int hash) {
        RequestRecord record = records.get(hash);
        if (record == null) {
            record = new RequestRecord();
            records.put(hash, record);
        }
        return record;
    }

    /**
     * 初始化直播参数
     *
     * @param liveCardParams 直播参数
     */
    public void bindParams(DPWidgetLiveCardParams liveCardParams, LiveReporter reporter) {
        // Whenever a reporter is bound, the request callbacks also read cardParams.mScene, so both
        // are set here together.
        this.cardParams = liveCardParams;
        this.reporter = reporter;
    }

    @Override
    public void onAttach(LiveCardView baseView) {
        super.onAttach(baseView);
        // Registering on attach lets ad updates release parked items.
        AdProgressManager.getInstance().addListener(adListener);
    }

    public void bindLiveRequest(AdRequestParams adRequestParams) {
        // Given params are used as they are; when none are given but card params exist, defaults
        // are built from them. With both null, adParams becomes null and the session id keeps its
        // previous value.
        if (adRequestParams != null || cardParams == null) {
            this.adParams = adRequestParams;
        } else {
            AdRequestParams params = AdRequestParams.create(cardParams.mScene);
            params.setCodeId(cardParams.mLiveCardCodeId);
            params.setExtra(null);
            params.setRequestId(cardParams.hashCode());
            params.setTag("saas_live_square_sati");
            // Width is the screen width minus the padding on both sides, converted to dp; a 1080
            // px screen with 24 px padding gives 1032 px before conversion.
            params.setWidth(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(InnerManager.getContext()) - 2 * cardParams.mPadding));
            params.setCount(0);
            adParams = params;
        }
        if(adParams != null) {
            // This is the session id that adListener compares incoming ads against.
            sessionId = adParams.getSessionId();
        }
    }

    @Override
    public void detach() {
        super.detach();
        AdProgressManager.getInstance().removeListener(adListener);
        // Clearing all messages stops a pending 500 ms timer from touching the view after detach.
        handler.removeCallbacksAndMessages(null);
    }

    public void loadMore() {
        requestNews(false);
    }

    /**
     * 刷新直播，先准备直播环境
     */
    public void refreshLive() {
        LG.i("LiveCardPresenter","loadRefresh");
        // A refresh does not request directly; it runs only after liveListener hears a successful
        // init.
        ServiceManager.getInstance().getService(LiveService.class).prepareLive(liveListener);
    }

    /**
     * 初始化成功时，检测是否需要重刷数据
     */
    public void refreshAfterInit(){
        // Only a refresh held back by the gate is restarted, by going through prepareLive again;
        // the flag is then cleared.
        if(pendingRefresh){
            refreshLive();
            pendingRefresh=false;
            LG.d("LiveCardPresenter","loadRefreshAfterInit: restart refresh");
        }else {
            LG.d("LiveCardPresenter","loadRefreshAfterInit: no need refresh");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 comes from the 500 ms timer or from the ad listener. Removing further copies
        // means whichever arrives first shows the items once, and a later one finds pendingNews
        // null.
        if (msg.what == 1) {
            // 广告已返回或等待结束，展示缓存的内容
            handler.removeMessages(1);
            loading = false;
            if (view != null && pendingNews != null) {
                LG.d("LiveCardPresenter", "news msg: first ad come");
                view.onNewsLoaded(pendingNews.refresh, toObjectList(pendingNews.response.getDataList()));
                pendingNews = null;
            }
        }
    }

    private static class RequestRecord {
        long startTime;
        int loadType;

        /**
         * elapsedRealtime is monotonic, so elapsed time is unaffected by wall-clock changes.
         */
        long getElapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }

        /**
         * Returns this so markStart and setLoadType can be chained.
         */
        RequestRecord markStart() {
            this.startTime = SystemClock.elapsedRealtime();
            return this;
        }

        RequestRecord setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }
    }
}
