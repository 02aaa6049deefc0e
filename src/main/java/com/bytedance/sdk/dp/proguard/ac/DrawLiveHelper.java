/*
 * Keeps one live preview view for a draw item, creating it lazily through LiveService and feeding
 * it the item's live info once per stream. Callers get the view from getLiveView; play() streams
 * if needed and then plays. stop() clears the streamed flag so the next play() streams again.
 * release() stops playback and drops every reference.
 */
package com.bytedance.sdk.dp.proguard.ac;

import android.content.Context;

import com.bytedance.sdk.dp.internal.live.LivePreviewView;
import com.bytedance.sdk.dp.internal.live.LiveService;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

public class DrawLiveHelper {

    private Context context;
    private DrawItem dataSource;
    /**
     * True once the current view has received the live info. Reset by stop(), by release() and by
     * creating a new view.
     */
    private boolean streamed = false;
    private LivePreviewView liveView;

    private DrawLiveHelper(Context context, DrawItem dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Falls back to InnerManager's context when none was given or after release() cleared it.
     */
    private Context getContext() {
        return context == null ? InnerManager.getContext() : context;
    }

    private LivePreviewView createLiveView(String prefix, String suffix) {
        return ServiceManager.getInstance()
                .getService(LiveService.class)
                .makePreviewCoverView(getContext(), prefix, suffix);
    }

    public static DrawLiveHelper newInstance(Context context, DrawItem dataSource) {
        return new DrawLiveHelper(context, dataSource);
    }


    public void play() {
        startStream();
        if (liveView != null) {
            liveView.play();
        }
    }

    public void stop() {
        if (liveView != null) {
            liveView.stop();
        }
        streamed = false;
    }

    public void release() {
        stop();
        context = null;
        dataSource = null;
        streamed = false;
        liveView = null;
    }

    /**
     * Sends the live info's toString(), or "" when the item has none. Until getLiveView has
     * created the view, it only logs and leaves streamed false, so a later call retries.
     */
    public void startStream() {
        if (!streamed) {
            if (liveView == null) {
                LG.e("DrawLiveHelper", "stream() failed, mLiveView is null");
                return;
            }
            liveView.stream(dataSource.getLiveInfo() != null ? dataSource.getLiveInfo().toString() : "");
            streamed = true;
        }
    }

    /**
     * Only the first call creates the view. Later calls return the same view and ignore prefix and
     * suffix until release().
     */
    public LivePreviewView getLiveView(String prefix, String suffix) {
        if (liveView == null) {
            streamed = false;
            liveView = createLiveView(prefix, suffix);
        }
        return liveView;
    }

}
