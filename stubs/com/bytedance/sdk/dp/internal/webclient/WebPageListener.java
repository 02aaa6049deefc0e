// Stand-in for the content SDK's internals: what a page's web view clients report.
package com.bytedance.sdk.dp.internal.webclient;

public abstract class WebPageListener {
    protected void onPageStarted(String url) {
    }

    protected void onPageFinished(String url) {
    }

    protected void onPageError(String url, int code, String msg) {
    }
}
