/*
 * Fetches video-card items from VideoCardApi, interleaves ad placeholders at positions taken from
 * Settings, and hands the result to the caller's IDPWidgetFactory.Callback as a VideoCardElement.
 * When the first ad is still due and AdManager has no ad at index 0 for the ad slot, the cards are
 * parked in pendingResult and message 1 is posted on a main-looper handler after the ad wait time
 * plus 500 ms. A matching AdLoadEvent cuts that wait short by sending message 1 at once, and
 * handleMsg then delivers the parked cards. Ad spacing counters persist across loads, so ad slots
 * continue from one page to the next until a refresh resets them.
 */
package com.bytedance.sdk.dp.internal.videocard;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.internal.ad.AdLog;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.ad.AdSettings;
import com.bytedance.sdk.dp.internal.ad.AdSlot;
import com.bytedance.sdk.dp.internal.api.VideoCardApi;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.event.BaseModel;
import com.bytedance.sdk.dp.internal.event.EventManager;
import com.bytedance.sdk.dp.internal.model.AdItem;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.net.ErrorCode;
import com.bytedance.sdk.dp.internal.net.RequestCallback;
import com.bytedance.sdk.dp.internal.params.RequestParams;
import com.bytedance.sdk.dp.internal.response.VideoCardResponse;
import com.bytedance.sdk.dp.internal.settings.Settings;
import com.bytedance.sdk.dp.internal.widget.WidgetData;
import com.bytedance.sdk.dp.proguard.ad.AdLoadEvent;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.LooperHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardPresenter implements LooperHandler.MessageListener {

    private String adCodeId;
    /**
     * Set while a network request is in flight so repeated calls do not start a second request;
     * cleared on error, on direct delivery, or when message 1 is handled.
     */
    private boolean requesting = false;
    /**
     * Together with secondAdPending and itemsSinceAd, tracks which ad slot comes next; only a
     * successful refresh response resets all three.
     */
    private boolean adPending = true;
    private boolean secondAdPending = true;
    private int itemsSinceAd = 0;
    private int requestId;
    private String source;
    private IDPWidgetFactory.Callback callback;
    private PendingCards pendingResult;
    /**
     * Starts at -1 so the first item counted by insertAds gets position 0; it counts both items
     * and inserted ads, and refresh does not reset it.
     */
    private int adPosition = -1;
    private boolean isFirstLoad = true;
    private WidgetData.Extra loadExtra;
    private AdSlot adSlot; // 广告位
    private AdSlot feedSlot; // feed流位

    /**
     * Bound to the main looper, so handleMsg and the deferred callback.onSuccess run on the main
     * thread; message 1 means "deliver the pending cards now".
     */
    private LooperHandler handler = new LooperHandler(Looper.getMainLooper(), this);

    private DPWidgetVideoCardParams cardParams;

    /**
     * Reacts only to ad-load events whose code id equals adCodeId, which setParams copies from the
     * card params.
     */
    private EventListener adListener = new EventListener() {

        @Override
        public void onEvent(BaseModel model) {
            if (model instanceof AdLoadEvent) {
                AdLoadEvent adModel = (AdLoadEvent) model;
                if (adCodeId != null && adCodeId.equals(adModel.getCodeId())) {
                    // Drops the delayed timeout before sending an immediate message 1, so the
                    // cards are delivered once; unregistering first stops later events from
                    // triggering it again.
                    handler.removeMessages(1);
                    EventManager.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * Holds cards received while waiting for the first ad; handleMsg builds the element from them.
     */
    private static class PendingCards {
        List<DrawItem> cards;

        PendingCards(boolean fromRefresh, List<DrawItem> cards) {
            this.cards = cards;
        }
    }

    /**
     * Clears every pending message on the handler, not just message 1, along with the ad-event
     * subscription.
     */
    private void removeListenerAndMsg() {
        LG.d("VideoCardPresenter", "removeListenerAndMsg");
        EventManager.getInstance().unregister(adListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The fill failure always goes to AdLog; the app's ad listener is called only when params, its
     * listener and the ad slot are all set.
     */
    private void notifyAdFillFail(int firstPos, int followSep, int followPos) {
        AdLog.getInstance().reportFillFail(adSlot, firstPos, followSep, followPos, adPosition);
        if (cardParams != null && cardParams.mAdListener != null && adSlot != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adSlot.getAdId());
            map.put("ad_first_pos", firstPos);
            map.put("ad_follow_sep", followSep);
            map.put("ad_follow_pos", followPos);
            cardParams.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Without a response the app listener gets a null extra map; otherwise the map carries only
     * the response's req_id.
     */
    private void notifyRequestFail(int code, String message, VideoCardResponse response) {
        if (cardParams != null && cardParams.mListener != null) {
            if (response == null) {
                cardParams.mListener.onDPRequestFail(code, message, null);
                LG.d("VideoCardPresenter", "onDPRequestFail: code = " + code + ", msg = " + message);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", response.getReqId());
            cardParams.mListener.onDPRequestFail(code, message, map);
            LG.d("VideoCardPresenter", "onDPRequestFail: " +
                    "code = " + code + ", msg = " + message + ", map = " + map.toString());
        }
    }

    /**
     * A null response or an empty item list is reported to the app listener as a failure with code
     * -3, even though the network call succeeded.
     */
    private void notifyRequestResult(VideoCardResponse response) {
        if (cardParams != null && cardParams.mListener != null) {
            if (response == null) {
                cardParams.mListener.onDPRequestFail(
                        -3,
                        ErrorCode.getMessage(-3),
                        null
                );
                LG.d("VideoCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorCode.getMessage(-3));
                return;
            }

            List<DrawItem> items = response.getData();
            if (items == null || items.isEmpty()) {
                cardParams.mListener.onDPRequestFail(
                        -3,
                        ErrorCode.getMessage(-3),
                        null
                );
                LG.d("VideoCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorCode.getMessage(-3));
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (DrawItem item : items) {
                map.put("req_id", response.getReqId());
                map.put("group_id", item.getGroupId());
                map.put("title", item.getTitle());
                map.put("video_duration", item.getVideoDuration());
                map.put("video_size", item.getVideoSize());
                map.put("category", item.getCategory());
                if (item.getUser() != null) {
                    map.put("author_name", item.getUser().getName());
                }
                map.put("content_type", item.getContentType());
                map.put("is_stick", item.isStick());
                map.put("cover_list", item.getCoverList());
                list.add(map);
                // A new map per item keeps the list entries from sharing one map instance.
                map = new HashMap<>();
            }
            cardParams.mListener.onDPRequestSuccess(list);
            for (int i = 0; i < list.size(); i++) {
                LG.d("VideoCardPresenter", "onDPRequestSuccess " +
                        "i = " + i + ", map = " + list.get(i).toString());
            }
        }
    }

    /**
     * Starts a request unless a null callback is passed; the response is routed either to
     * immediate delivery or to the ad wait path.
     */
    private void requestData(boolean isRefresh, IDPWidgetFactory.Callback callback, int requestId) {
        if (callback == null) {
            LG.d("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }
        // Registration, callback and requestId are updated even when a request is already running,
        // so an in-flight response is delivered to the most recent callback.
        EventManager.getInstance().register(adListener);

        this.requestId = requestId;
        this.callback = callback;

        if (requesting) {
            return;
        }
        requesting = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
            LG.d("VideoCardPresenter", "onDPRequestStart");
        }

        // The first call reports "open" whatever isRefresh is; later calls report "refresh" or
        // "loadmore".
        String loadType = isFirstLoad ? "open" : (isRefresh ? "refresh" : "loadmore");
        String adInfo = AdManager.getInstance().getAdInfo(feedSlot);
        VideoCardApi api = VideoCardApi.getInstance();
        RequestCallback<VideoCardResponse> requestCallback = new RequestCallback<VideoCardResponse>() {
            @Override
            public void onSuccess(VideoCardResponse response) {
                // Only a successful response clears isFirstLoad, so a failed first load still
                // sends "open" next time.
                isFirstLoad = false;
                List<DrawItem> items = response.getData();
                LG.d("VideoCardPresenter", "video card response: " + (items == null ? 0 : items.size()));
                if (items == null || items.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorCode.getMessage(-3));
                    return;
                }
                // A refresh restarts ad spacing from the first slot and discards any cards still
                // waiting for an ad.
                if (isRefresh) {
                    adPending = true;
                    secondAdPending = true;
                    itemsSinceAd = 0;
                    pendingResult = null;
                }

                // Waits only while the first ad is still due; once it has been placed, pages are
                // delivered immediately even with no ad ready.
                if (adPending && !AdManager.getInstance().hasAd(adSlot, 0)) {
                    pendingResult = new PendingCards(isRefresh, response.getData());
                    handler.sendEmptyMessageDelayed(1, AdSettings.getInstance().getAdWaitTime() + 500L);
                } else {
                    removeListenerAndMsg();
                    requesting = false;
                    callback.onSuccess(new VideoCardElement(new ArrayList<>(items),
                            insertAds(filterValidItems(items)), cardParams, requestId, adSlot, source, loadExtra));
                }
                // The app listener is told of success in both branches, including when delivery to
                // the callback is deferred.
                notifyRequestResult(response);
            }

            @Override
            public void onError(int code, String message, @Nullable VideoCardResponse response) {
                LG.d("VideoCardPresenter", "video card error: " + code + ", " + message);
                requesting = false;
                removeListenerAndMsg();
                callback.onError(code, message);
                notifyRequestFail(code, message, response);
            }
        };
        RequestParams params = RequestParams.create();
        params.setReqType(loadType);
        params.setFrom(source);
        params.setAdInfo(adInfo);
        params.setScene(this.cardParams == null ? "" : this.cardParams.mScene);
        api.loadVideoCard(requestCallback, params, null);
    }

    /**
     * Each ad is inserted before the item that triggers it. Example with first=3, second=4, sep=5:
     * the first ad goes before item 3, then itemsSinceAd restarts; the second goes before item 6
     * (count reaches second-1=3); after that one goes every sep-1=4 items, before item 10, 14 and
     * so on.
     */
    private List<Object> insertAds(List<DrawItem> drawItems) {
        if (drawItems == null) {
            return null;
        }
        int first = Settings.getInstance().getVideoCardAdFirstPos();
        int sep = Settings.getInstance().getVideoCardAdFollowSep();
        int second = Settings.getInstance().getVideoCardAdFollowPos();

        List<Object> result = new ArrayList<>();
        int adCount = 0;
        for (DrawItem playlet : drawItems) {
            itemsSinceAd++;
            adPosition++;
            // The first and second slots are attempted only once: their pending flag is cleared
            // even when no ad is available and a fill failure is reported.
            if (adPending && itemsSinceAd >= first) {
                adPending = false;
                // adCount asks AdManager for an ad beyond those already placed in this page.
                if (AdManager.getInstance().hasAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    adPosition++;
                } else {
                    notifyAdFillFail(first, sep, second);
                }
            } else if (!adPending && secondAdPending && itemsSinceAd >= second - 1) {
                secondAdPending = false;
                if (AdManager.getInstance().hasAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    adPosition++;
                } else {
                    notifyAdFillFail(first, sep, second);
                }
            } else if (!adPending && !secondAdPending && itemsSinceAd >= sep - 1) {
                if (AdManager.getInstance().hasAd(adSlot, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    adPosition++;
                } else {
                    notifyAdFillFail(first, sep, second);
                }
            }
            result.add(playlet);
        }
        return result;
    }

    /**
     * Resetting itemsSinceAd here is what spaces the next ad from this one.
     */
    private void addAdPlaceholder(List<Object> result) {
        itemsSinceAd = 0;
        result.add(new AdItem());
    }

    /**
     * Drops null and invalid items; a null or empty list is returned as it is, and insertAds
     * returns null for a null list.
     */
    private List<DrawItem> filterValidItems(List<DrawItem> items) {
        if (items == null || items.isEmpty()) {
            return items;
        }
        List<DrawItem> result = new ArrayList<>();
        for (DrawItem item : items) {
            if (item != null && !item.isInvalid()) {
                result.add(item);
            }
        }
        return result;
    }

    public void setParams(DPWidgetVideoCardParams params) {
        this.cardParams = params;
        this.adCodeId = params == null ? "" : params.mVideoCardAdCodeId;
    }

    public void refresh(IDPWidgetFactory.Callback callback, int requestId) {
        requestData(true, callback, requestId);
    }

    public void setAdSlots(AdSlot adSlot, AdSlot feedSlot) {
        this.adSlot = adSlot;
        this.feedSlot = feedSlot;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Delivers caller-supplied cards through the same ad-insertion path without a network request;
     * it waits only on whether an ad exists at index 0, not on adPending.
     */
    public void loadCards(List<DrawItem> cards, IDPWidgetFactory.Callback callback, int requestId, WidgetData.Extra extra) {
        this.callback = callback;
        this.requestId = requestId;
        this.loadExtra = extra;
        if (AdManager.getInstance().hasAd(adSlot, 0)) {
            removeListenerAndMsg();
            callback.onSuccess(new VideoCardElement(new ArrayList<>(cards), insertAds(filterValidItems(cards)), cardParams, requestId, adSlot, source, extra));
        } else {
            this.pendingResult = new PendingCards(true, cards);
            // The timeout path delivers the cards even if no ad ever arrives.
            handler.sendEmptyMessageDelayed(1, AdSettings.getInstance().getAdWaitTime() + 500L);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1) {
            // Removing queued copies of message 1 keeps the timeout from firing again after an
            // event-triggered delivery.
            handler.removeMessages(1);
            // Cleared before the pending check so a request can start again even when nothing was
            // parked.
            requesting = false;
            if (pendingResult != null) {
                LG.d("VideoCardPresenter", "video card msg: first ad come");
                if (callback != null) {
                    removeListenerAndMsg();
                    callback.onSuccess(new VideoCardElement(new ArrayList<>(pendingResult.cards), insertAds(filterValidItems(pendingResult.cards)), cardParams, requestId, adSlot, source, loadExtra));
                }
                // Cleared even when no callback was set, so parked cards are dropped rather than
                // delivered later.
                pendingResult = null;
            }
        }
    }
}
