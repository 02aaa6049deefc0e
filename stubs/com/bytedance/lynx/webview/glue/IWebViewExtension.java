// Stand-in for the lynx webview's glue: its extension hooks.
package com.bytedance.lynx.webview.glue;

import android.webkit.WebView;

public interface IWebViewExtension {
    interface RenderProcessGoneListener {
        boolean onRenderProcessGone(WebView webView, TTRenderProcessGoneDetail detail);
    }
}
