// Stand-in for the content SDK's internals: a handler that passes its messages to a callback.
package com.bytedance.sdk.dp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UiHandler extends Handler {
    private final UiCallback callback;

    public UiHandler(Looper looper, UiCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }

    public interface UiCallback {
        void handleMessage(Message msg);
    }
}
