// Stand-in for the content SDK's internals: the native draw ad page's reports; logged, sent nowhere.
package com.bytedance.sdk.dp.internal.ad;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.utils.LG;

public final class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void onPlayStart(DrawContext context) {
        log("play start", context, null);
    }

    public void onPlayPause(DrawContext context) {
        log("play pause", context, null);
    }

    public void onPlayResume(DrawContext context) {
        log("play resume", context, null);
    }

    public void onPlayComplete(DrawContext context) {
        log("play complete", context, null);
    }

    public void onAdShow(DrawContext context) {
        log("show", context, null);
    }

    public void onAdShowEnd(DrawContext context) {
        log("show end", context, null);
    }

    public void onAdClick(DrawContext context, DrawItem item) {
        log("click", context, item);
    }

    public void onAdButtonClick(DrawContext context, DrawItem item) {
        log("button click", context, item);
    }

    public void onCountdownStart(DrawContext context, DrawItem item) {
        log("countdown start", context, item);
    }

    public void onVisible(DrawContext context, DrawItem item) {
        log("visible", context, item);
    }

    public void onInvisible(DrawContext context, DrawItem item, boolean autoNext) {
        log(autoNext ? "invisible, moved on" : "invisible", context, item);
    }

    private void log(String event, DrawContext context, DrawItem item) {
        LG.d("AdTracker", event + (context == null ? "" : " slot " + context.getId()) + (item == null ? "" : " after " + item.getGroupId()));
    }
}
