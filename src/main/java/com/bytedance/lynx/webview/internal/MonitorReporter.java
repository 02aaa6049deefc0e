/*
 * Static hook that forwards status and timing reports to whichever WebViewMonitor was set last,
 * silently dropping reports while none is set.
 */
package com.bytedance.lynx.webview.internal;

/**
 * WebView 给外部提供的埋点上报接口
 */
public class MonitorReporter {
    private static WebViewMonitor monitor = null;

    public static void setMonitor(WebViewMonitor webViewMonitor) {
        monitor = webViewMonitor;
    }


    public static void reportStatus(int status) {
        // Read once into a local so that a concurrent setMonitor(null) between the check and the
        // call cannot cause a null dereference.
        WebViewMonitor current = monitor;
        if (current != null) {
            current.reportStatus(status);
        }
    }


    public static void reportTiming(long startTime, long endTime, int status) {
        WebViewMonitor current = monitor;
        if (current != null) {
            current.reportTiming(startTime, endTime, status);
        }
    }
}
