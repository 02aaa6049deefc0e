// Stand-in for the content SDK's internals: runs a draw ad's overlay; it binds at start and, with a delay, shows again after it.
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.dp.proguard.drawad.DrawAdBaseViewHolder;

import java.util.List;

final class AdPlayerController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DrawAdBaseViewHolder overlay;
    private int delay;
    private boolean autoPlay;

    private final Runnable reveal = new Runnable() {
        @Override
        public void run() {
            overlay.bindData();
        }
    };

    AdPlayerController(DrawAdBaseViewHolder overlay) {
        this.overlay = overlay;
    }

    void setDelay(int delay) {
        this.delay = delay;
    }

    void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    void start() {
        overlay.bindData();
        if (delay > 0) {
            overlay.hideViews();
            handler.postDelayed(reveal, delay);
        }
    }

    void stop() {
        handler.removeCallbacks(reveal);
        overlay.hideViews();
    }

    List<View> getViews() {
        return overlay.getCardViews();
    }

    List<View> getClickViews() {
        return overlay.getClickableViews();
    }

    void updateProgress(long progress, long duration) {
        if (autoPlay) {
            overlay.onProgress(progress, duration);
        }
    }
}
