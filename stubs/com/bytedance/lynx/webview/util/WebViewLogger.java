// Stand-in for the lynx webview's logger: writes to logcat.
package com.bytedance.lynx.webview.util;

import android.util.Log;

public final class WebViewLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
