// Stand-in for the video player engine's listener: player events with empty defaults.
package com.bytedance.sdk.dp.host.vod;

public abstract class PlayerListener {
    public void onPrepared() {
    }

    public void onFirstFrame() {
    }

    public void onCompletion() {
    }

    public void onError(int code, String msg, Throwable th) {
    }

    public void onInfo(int what, int extra) {
    }

    public void onProgress(long progress) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onBufferUpdate(int percent, int extra) {
    }
}
