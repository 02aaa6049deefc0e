// Stand-in for the content SDK's internals: reports a comment page as finished once it is fully drawn.
package com.bytedance.sdk.dp.internal.webclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CommentWebChromeClient extends WebChromeClient {
    private final WebPageListener listener;

    public CommentWebChromeClient(WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            listener.onPageFinished(view.getUrl());
        }
    }
}
