// Stand-in for the content SDK's internals: a loaded ad and its interaction callbacks.
package com.bytedance.sdk.dp.internal.ad;

public interface AdCallbacks {
    void setInteractionListener(InteractionListener listener);

    void show(Runnable onClose);

    interface InteractionListener {
        void onVideoComplete(AdCallbacks ad);

        void onSkippedVideo(AdCallbacks ad);

        void onAdClose(AdCallbacks ad);

        void onAdShow(AdCallbacks ad);

        void onAdVideoBarClick(AdCallbacks ad);
    }
}
