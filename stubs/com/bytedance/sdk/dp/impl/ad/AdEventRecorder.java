// Stand-in for the content SDK's internals: the draw ad page's play reports; logged, sent nowhere.
package com.bytedance.sdk.dp.impl.ad;

import com.bytedance.sdk.dp.utils.LG;

public final class AdEventRecorder {
    private static final AdEventRecorder INSTANCE = new AdEventRecorder();

    public static AdEventRecorder getInstance() {
        return INSTANCE;
    }

    public void onPlayStart(AdInfo info) {
        log("play start", info);
    }

    public void onPlayContinue(AdInfo info) {
        log("play continue", info);
    }

    public void onPlayPause(AdInfo info) {
        log("play pause", info);
    }

    public void onPlayComplete(AdInfo info) {
        log("play complete", info);
    }

    private void log(String event, AdInfo info) {
        LG.d("AdEventRecorder", info == null ? event : event + " at " + info.getPosition());
    }
}
