// Replacement for the content SDK's internals: crash reports go to the log.
package com.bytedance.sdk.dp.utils;

public final class CrashReporter {
    public static void report(String stackTrace, Thread thread) {
        LG.e("DPCrash", "crash in " + thread.getName() + "\n" + stackTrace);
    }
}
