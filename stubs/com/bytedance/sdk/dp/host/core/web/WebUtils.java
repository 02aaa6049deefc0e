// Stand-in for the content SDK's internals: takes a web view apart when its page closes.
package com.bytedance.sdk.dp.host.core.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebUtils {
    public static void unbind(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public static void destroy(WebView webView) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
