// Stand-in for the lynx webview's ad blocker: has no rules, so every response passes.
package com.bytedance.lynx.webview.adblock;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public final class TTAdblockClient {
    private static final TTAdblockClient INSTANCE = new TTAdblockClient();

    public static TTAdblockClient getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse interceptRequest(String pageUrl, WebResourceRequest request, WebResourceResponse response) {
        return response;
    }
}
