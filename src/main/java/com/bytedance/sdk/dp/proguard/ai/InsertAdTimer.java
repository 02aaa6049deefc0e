/*
 * Shows ads for one ad slot on a timer driven by a Handler. The constructor registers a load-event
 * listener and posts the first show after the configured number of seconds. showInsertAd either
 * shows a ready ad through AdShowTask or requests one and sets waitingForAd, so the listener shows
 * it once a matching AdEvent arrives. Closing a shown ad schedules a retry when looping is enabled
 * in settings. canShowResult and pendingCount can hold a show back, and release stops all further
 * scheduling.
 */
package com.bytedance.sdk.dp.proguard.ai;

import android.os.Handler;

import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.internal.ad.AdKey;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.internal.settings.SdkSettings;
import com.bytedance.sdk.dp.proguard.ad.AdEvent;
import com.bytedance.sdk.dp.proguard.ad.AdShowTask;
import com.bytedance.sdk.dp.utils.LG;

class InsertAdTimer {

    /**
     * Every runnable is posted to this handler, so removeCallbacks only cancels them when it is
     * called on this same instance.
     */
    private final Handler handler;
    private final AdKey adSlot;

    /**
     * Cleared by a -1 interval or by release; once it is false, showInsertAd and scheduleRetry
     * return at once, and nothing here sets it back to true.
     */
    private boolean timerEnabled = true;
    /**
     * True only while a load request for this slot is outstanding; the listener ignores load
     * events unless this flag is set.
     */
    private boolean waitingForAd = false;
    /**
     * A show is held back only when this is false and pendingCount is zero; either condition alone
     * lets it through.
     */
    private boolean canShowResult = true;
    private int pendingCount;

    // Shows the ad as soon as the one requested for this slot has been loaded.
    private final EventListener adStateListener = new EventListener() {
        @Override
        public void onEvent(BaseModel model) {
            if (model instanceof AdEvent) {
                String codeId = ((AdEvent) model).getCodeId();
                if (codeId == null || adSlot == null) {
                    return;
                }
                // Both queued runnables are cancelled before showing, so a timer firing later does
                // not show a second ad.
                if (codeId.equals(adSlot.getCodeId()) && waitingForAd) {
                    waitingForAd = false;
                    handler.removeCallbacks(retryRunnable);
                    handler.removeCallbacks(showRunnable);
                    showInsertAd();
                }
            }
        }
    };

    /**
     * Retries and the initial timer use separate runnables, so each can be cancelled without
     * touching the other, even though both run the same show logic.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            showInsertAd();
        }
    };

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showInsertAd();
        }
    };

    InsertAdTimer(Handler handler, AdKey adSlot) {
        this.handler = handler;
        this.adSlot = adSlot;
        EventCenter.getInstance().register(adStateListener);
        startTimer();
    }

    private void startTimer() {
        // The interval is in seconds; for example, 30 posts showRunnable after 30000 ms.
        int interval = SdkSettings.getInstance().getNewsInteractionAwake();
        LG.d("InsertTimerTask", "news interaction awake: " + interval);
        // -1 turns the timer off
        if (interval == -1) {
            timerEnabled = false;
        } else {
            // Removing before posting keeps at most one showRunnable queued.
            handler.removeCallbacks(showRunnable);
            handler.postDelayed(showRunnable, interval * 1000L);
        }
    }

    private void showInsertAd() {
        if (!timerEnabled) {
            return;
        }
        // Example: canShowResult false and pendingCount 0 schedules a retry and shows nothing;
        // with pendingCount 2 the show goes ahead.
        if (!canShowResult && pendingCount <= 0) {
            LG.d("InsertTimerTask", "not can show result: " + canShowResult + ", " + pendingCount);
            scheduleRetry();
            return;
        }

        AdCallbacks callbacks = AdManager.getInstance().obtainAd(adSlot);
        if (callbacks == null) {
            // No ad ready yet: request one and wait for its load event
            waitingForAd = true;
            // Queued shows are dropped while the load is in flight; the listener resumes the flow
            // when the load event arrives.
            handler.removeCallbacks(retryRunnable);
            handler.removeCallbacks(showRunnable);
            AdManager.getInstance().loadAd(adSlot, 0);
        } else {
            waitingForAd = false;
            // Of these callbacks, only onAdClose does more than log.
            callbacks.setInteractionListener(new AdCallbacks.InteractionListener() {
                @Override
                public void onVideoComplete(AdCallbacks ad) {
                    LG.d("InsertTimerTask", "onVideoComplete");
                }

                @Override
                public void onSkippedVideo(AdCallbacks ad) {
                    LG.d("InsertTimerTask", "onSkippedVideo");
                }

                @Override
                public void onAdClose(AdCallbacks ad) {
                    LG.d("InsertTimerTask", "onAdClose");
                    scheduleRetry();
                }

                @Override
                public void onAdShow(AdCallbacks ad) {
                    LG.d("InsertTimerTask", "onAdShow");
                }

                @Override
                public void onAdVideoBarClick(AdCallbacks ad) {
                    LG.d("InsertTimerTask", "onAdVideoBarClick");
                }
            });
            AdShowTask task = new AdShowTask();
            task.setCategory(adSlot.getCategory());
            task.setCodeId(adSlot.getCodeId());
            task.setAd(callbacks);
            // Both onAdClose and this close callback call scheduleRetry, which removes any queued
            // retry before posting, so only one retry ends up pending.
            task.setCloseCallback(new Runnable() {
                @Override
                public void run() {
                    scheduleRetry();
                }
            });
            task.show();
        }
    }

    /**
     * With looping on, posts a retry after the loop interval in seconds, and a negative interval
     * is clamped to 0 (e.g. -5 posts immediately). With looping off, it cancels any pending retry.
     */
    private void scheduleRetry() {
        if (!timerEnabled) {
            return;
        }
        LG.d("InsertTimerTask", "news interaction loop: " + SdkSettings.getInstance().isNewsInteractionLoop());
        LG.d("InsertTimerTask", "news interaction loop: " + SdkSettings.getInstance().getNewsInteractionLoopInterval());

        if (SdkSettings.getInstance().isNewsInteractionLoop()) {
            int delay = Math.max(SdkSettings.getInstance().getNewsInteractionLoopInterval(), 0);
            handler.removeCallbacks(retryRunnable);
            handler.postDelayed(retryRunnable, delay * 1000L);
        } else {
            handler.removeCallbacks(retryRunnable);
        }
    }

    public void updatePendingCount(boolean increase) {
        if (increase) {
            pendingCount++;
        } else {
            pendingCount--;
        }
        // Keeps the count non-negative, so a decrement at 0 leaves it at 0.
        if (pendingCount < 0) {
            pendingCount = 0;
        }
    }

    public void setCanShowResult(boolean canShow) {
        canShowResult = canShow;
    }

    /**
     * Turns the timer off, so an ad still on screen schedules no retry when it closes; the other
     * flags and counters are left as they are.
     */
    public void release() {
        timerEnabled = false;
        EventCenter.getInstance().unregister(adStateListener);
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(showRunnable);
    }
}
