// Stand-in for the content SDK's internals: a loaded draw ad as its ad page uses it (view, play events, extras).
package com.bytedance.sdk.dp.impl.ad;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface AdCallbacks {
    View getView();

    String getRequestId();

    Map<String, Object> getExtras();

    void setPlayCallback(PlayCallback callback);

    void onActivityEvent(Activity activity, ActivityEvent event);

    void release();

    interface ActivityEvent {
    }

    interface PlayCallback {
        void onPlayError(int what, int extra);

        void onStart();

        void onContinue();

        void onProgress(long playedTime, long totalTime);

        void onComplete(long totalTime);

        void onError();

        void onSkip();

        void onRelease(long playedTime, long totalTime);
    }
}
