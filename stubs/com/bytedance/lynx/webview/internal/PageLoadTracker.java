// Stand-in for the lynx webview's internals: notes finished page loads in the log.
package com.bytedance.lynx.webview.internal;

import com.bytedance.lynx.webview.util.WebViewLogger;

final class PageLoadTracker {
    static void onPageFinished() {
        WebViewLogger.log("PageLoadTracker", "page finished");
    }
}
