// Stand-in for the content SDK's internals: the ad page's end countdown (seconds); at zero, mode 1 moves on (onTick), other modes replay (onFinish).
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Handler;
import android.os.Looper;

final class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownListener listener;
    private int mode;
    private int remaining;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                handler.postDelayed(this, 1000);
                return;
            }
            running = false;
            if (mode == 1) {
                listener.onTick();
            } else {
                listener.onFinish();
            }
        }
    };

    void start(CountdownListener listener, int mode, int seconds) {
        cancel();
        this.listener = listener;
        this.mode = mode;
        remaining = seconds;
        running = seconds > 0;
        if (running) {
            handler.postDelayed(step, 1000);
        }
    }

    void pause() {
        handler.removeCallbacks(step);
    }

    void resume() {
        if (running) {
            handler.removeCallbacks(step);
            handler.postDelayed(step, 1000);
        }
    }

    void cancel() {
        handler.removeCallbacks(step);
        running = false;
    }

    void reset() {
        cancel();
        remaining = 0;
    }

    boolean isRunning() {
        return running;
    }

    interface CountdownListener {
        void onFinish();

        void onTick();
    }
}
