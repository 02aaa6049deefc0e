// Stand-in for the live SDK: a live preview, shown while it has a stream; it plays no video.
package com.bytedance.sdk.dp.internal.live;

import android.content.Context;
import android.widget.FrameLayout;

public class LivePreviewView extends FrameLayout {
    private String streamInfo;

    public LivePreviewView(Context context) {
        super(context);
    }

    public void stream(String info) {
        streamInfo = info;
    }

    public void play() {
        setVisibility(streamInfo != null ? VISIBLE : GONE);
    }

    public void stop() {
        setVisibility(GONE);
    }
}
