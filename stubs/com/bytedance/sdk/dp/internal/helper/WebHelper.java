// Stand-in for the content SDK's internals: reads a web view's settings.
package com.bytedance.sdk.dp.internal.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebHelper {
    public static WebSettings getSettings(WebView webView) {
        return webView == null ? null : webView.getSettings();
    }
}
