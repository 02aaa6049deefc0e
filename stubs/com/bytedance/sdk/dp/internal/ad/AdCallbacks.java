// Stand-in for the content SDK's internals: a loaded ad, its interaction callbacks and, for a native draw ad, its video, cards and play events.
package com.bytedance.sdk.dp.internal.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdCallbacks extends com.bytedance.sdk.dp.core.ad.AdCallbacks {
    void setInteractionListener(InteractionListener listener);

    void show(Runnable onClose);

    AdVideo getVideo();

    long getDuration();

    String getCoverUrl();

    Bitmap getLogoBitmap();

    Map<String, Object> getExtras();

    void registerViews(ViewGroup container, List<View> views, List<View> clickViews, AdViewListener listener);

    void setVideoCallback(VideoCallback callback);

    void setCountdownCallback(CountdownCallback callback);

    void onActivityResult(Activity activity, LifecycleListener listener);

    interface InteractionListener {
        void onVideoComplete(AdCallbacks ad);

        void onSkippedVideo(AdCallbacks ad);

        void onAdClose(AdCallbacks ad);

        void onAdShow(AdCallbacks ad);

        void onAdVideoBarClick(AdCallbacks ad);
    }

    interface AdVideo {
        String getUrl();

        void resume();

        void pause();

        void seek(long progress);

        void complete(long progress);

        void stop(long progress);

        void error(int code, int extra);

        void onError(long progress, int code, int extra);
    }

    interface AdViewListener {
        void onAdClick(View view, AdCallbacks ad);

        void onAdClickButton(View view, AdCallbacks ad);

        void onAdShow(AdCallbacks ad);
    }

    interface VideoCallback {
        void onPlayStart(AdCallbacks ad, long duration);

        void onPlayPaused(AdCallbacks ad, long progress, long duration);

        void onPlayContinue(AdCallbacks ad);

        void onPlayProgress(long progress, long duration);

        void onPlayRestart(AdCallbacks ad);

        void onPlayIdle(AdCallbacks ad);

        void onPlayPause(int progress, int duration);
    }

    interface CountdownCallback {
        void onCountdownEnd();

        void onCountdown();
    }

    interface LifecycleListener {
    }
}
