/*
 * Keeps one insert-ad timer per ad slot id in a shared map and drives a 500 ms tick loop on its
 * own background looper. The single instance starts a handler thread when it is built and posts
 * the first tick at once; each handled message then queues the next, so the loop keeps running as
 * long as the thread lives. Timers are created with this background handler, and callers reach
 * them by slot or by slot id to pause, show or release them.
 */
package com.bytedance.sdk.dp.proguard.ai;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.core.ad.AdSlot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InsertAdTimerManager implements Handler.Callback {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile InsertAdTimerManager instance = null;

    public Map<Integer, InsertAdTimer> timerMap = new ConcurrentHashMap<>();//所有的定时器集合

    private final HandlerThread handlerThread;
    private final Handler handler;

    private InsertAdTimerManager() {
        handlerThread = new HandlerThread("InsertTimerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(),this);
        handler.sendEmptyMessage(1);
    }

    public static InsertAdTimerManager getInstance() {

        if (instance == null) {
            synchronized (InsertAdTimerManager.class) {
                if (instance == null) {
                    instance = new InsertAdTimerManager();
                }
            }
        }
        return instance;
    }


    public InsertAdTimer findTimer(AdSlot adSlot) {
        if (adSlot == null) {
            return null;
        }

        return timerMap.get(adSlot.getSlotId());
    }

    public void setTimerPaused(int slotId, boolean isPaused) {
        InsertAdTimer timer = getTimerById(slotId);
        if (timer == null) {
            return;
        }
        timer.updatePendingCount(isPaused);
    }

    public void removeTimer(AdSlot adSlot) {
        if (adSlot == null) {
            return;
        }

        // The timer leaves the map and is released in one step, so a later addTimer for the same
        // slot builds a fresh timer.
        InsertAdTimer timer = timerMap.remove(adSlot.getSlotId());
        if (timer != null) {
            timer.release();
        }
    }

    private void onTick(){
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 1){
            onTick();
        }
        // Every handled message, whatever its what value, queues the next tick 500 ms later.
        handler.sendEmptyMessageDelayed(1, 500);
        return true;
    }

    public void addTimer(AdSlot adSlot) {
        if (adSlot == null) {
            return;
        }
        // An existing timer for the slot id is kept, so adding the same slot twice does not reset
        // its state.
        InsertAdTimer timer = findTimer(adSlot);
        if (timer == null) {
            timer = new InsertAdTimer(handler, adSlot);
        }
        timerMap.put(adSlot.getSlotId(), timer);
    }

    public void setTimerVisible(int slotId, boolean isVisible) {
        InsertAdTimer timer = getTimerById(slotId);
        if (timer == null) {
            return;
        }
        timer.setCanShowResult(isVisible);
    }

    public InsertAdTimer getTimerById(int slotId) {
        // Ids of zero or below are never looked up and yield null, so pause and visibility calls
        // with them do nothing.
        if (slotId > 0) {
            return timerMap.get(slotId);
        }
        return null;
    }
}
