// Stand-in for the pangrowth reward SDK's ALog forwarder: writes to logcat at the given level.
package com.bytedance.pangrowth.reward.core.helper;

import android.util.Log;

public final class ALogForwarder {
    public static void onALogEvent(int level, String tag, String log, Throwable throwable) {
        Log.println(level, tag, log + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }
}
