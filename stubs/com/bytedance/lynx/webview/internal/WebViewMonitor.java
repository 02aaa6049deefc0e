// Stand-in for the lynx webview's monitor contract.
package com.bytedance.lynx.webview.internal;

public interface WebViewMonitor {
    void reportStatus(int status);

    void reportTiming(long startTime, long endTime, int status);
}
