/*
 * Turns raw touches into click callbacks. interceptTouch gets first refusal, only ACTION_UP can
 * trigger onValidClick, and every event is consumed whatever its action.
 */
package com.bytedance.sdk.dp.host.core.view.digg;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class ThrottledTouchListener implements View.OnTouchListener {

    private long lastClickTime = 0;
    private long clickIntervalMs = 500;

    public ThrottledTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (interceptTouch(v, event)) {
            return true;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (isThrottleEnabled()) {
                    // With throttling on, an up must come more than clickIntervalMs after the last
                    // accepted click: with the last click at 1000 ms, an up at 1400 is dropped and
                    // one at 1501 fires.
                    if (SystemClock.elapsedRealtime() - lastClickTime > clickIntervalMs) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        onValidClick(v);

                        return true;
                    }
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    onValidClick(v);

                    return true;
                }
                break;
            default:
                break;
        }

        // 消耗触摸事件
        return true;
    }

    /**
     * Off by default; subclasses override it to enable throttling.
     */
    public boolean isThrottleEnabled() {
        return false;
    }

    public abstract boolean interceptTouch(View v, MotionEvent event);

    public abstract void onValidClick(View v);
}
