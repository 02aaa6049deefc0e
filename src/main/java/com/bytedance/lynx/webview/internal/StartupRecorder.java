/*
 * Static stopwatch for four startup phases, timed in milliseconds with
 * SystemClock.elapsedRealtime. Each mark*Start method stores the current time, and the matching
 * record*Time subtracts it. getStartupTimes then logs the four durations and returns them under
 * fixed keys. A phase whose record method has not run reads 0. Calling record before mark measures
 * from a start of 0, so the value is the whole time since boot.
 */
package com.bytedance.lynx.webview.internal;

import android.os.SystemClock;

import com.bytedance.lynx.webview.util.WebViewLogger;

import java.util.HashMap;
import java.util.Map;

public class StartupRecorder {

    private static long initTTWebViewStart;
    private static long initTTWebViewTime;
    private static long startImplStart;
    private static long startImplTime;
    private static long doStartWebEngineStart;
    private static long loadClassStart;
    private static long doStartWebEngineTime;
    private static long loadClassTime;

    /**
     * Builds a new map on each call, so changes a caller makes to it do not affect the stored
     * durations.
     */
    public static Map<String, Long> getStartupTimes() {
        Map<String, Long> result = new HashMap<>();
        result.put("initTTWebView_time", initTTWebViewTime);
        result.put("startImpl_time", startImplTime);
        result.put("doStartWebEngine_time", doStartWebEngineTime);
        result.put(("loadClass_time"), loadClassTime);
        WebViewLogger.log("StartupRecorder","getSdkStartupTime:" + result);
        return result;
    }

    public static void markDoStartWebEngineStart() {
        doStartWebEngineStart = SystemClock.elapsedRealtime();
    }

    public static void markInitTTWebViewStart() {
        initTTWebViewStart = SystemClock.elapsedRealtime();
    }

    public static void markLoadClassStart() {
        loadClassStart = SystemClock.elapsedRealtime();
    }

    public static void markStartImplStart() {
        startImplStart = SystemClock.elapsedRealtime();
    }

    public static void recordStartImplTime() {
        // Example: markStartImplStart at 1000 ms and this call at 1250 ms leave startImplTime at
        // 250; calling it again later overwrites the value with a longer span.
        startImplTime = SystemClock.elapsedRealtime() - startImplStart;
    }

    public static void recordLoadClassTime() {
        loadClassTime = SystemClock.elapsedRealtime() - loadClassStart;
    }

    public static void recordDoStartWebEngineTime() {
        doStartWebEngineTime = SystemClock.elapsedRealtime() - doStartWebEngineStart;
    }

    public static void recordInitTTWebViewTime() {
        initTTWebViewTime = SystemClock.elapsedRealtime() - initTTWebViewStart;
    }

}
