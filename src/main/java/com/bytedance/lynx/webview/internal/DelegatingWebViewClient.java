/*
 * Wraps another WebViewClient and forwards each callback to it, adding behaviour to four of them.
 * onPageStarted stores the page URL. shouldInterceptRequest later hands that URL to
 * TTAdblockClient along with the request, so ad blocking is judged against the last page started.
 * onPageFinished notifies PageLoadTracker first, but only for views attached to a window.
 * onRenderProcessGone goes to an optional listener instead of the delegate whenever one is set.
 */
package com.bytedance.lynx.webview.internal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.bytedance.lynx.webview.adblock.TTAdblockClient;
import com.bytedance.lynx.webview.glue.IWebViewExtension;
import com.bytedance.lynx.webview.glue.TTRenderProcessGoneDetail;

public class DelegatingWebViewClient extends WebViewClient {
    /**
     * Set only by the constructor and never null-checked, so the wrapped client must be non-null
     * or the first callback throws.
     */
    private WebViewClient delegate = null;
    /**
     * Volatile because shouldInterceptRequest runs on a background thread while onPageStarted
     * writes this on the UI thread.
     */
    private volatile String currentUrl;

    /**
     * When non-null it fully replaces the delegate's onRenderProcessGone handling; the delegate is
     * then never called for that event.
     */
    private IWebViewExtension.RenderProcessGoneListener renderProcessGoneListener = null;

    public DelegatingWebViewClient(WebViewClient webViewClient) {
        delegate = webViewClient;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url,
                                       boolean isReload) {
        delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    /**
     * Passing null restores plain forwarding of onRenderProcessGone to the delegate.
     */
    public void setRenderProcessGoneListener(IWebViewExtension.RenderProcessGoneListener listener) {
        renderProcessGoneListener = listener;
    }
    @Override
    public void onFormResubmission(WebView webView, Message dontResend,
                                   Message resend) {
        delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        delegate.onPageCommitVisible(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Loads in a view with no window still reach the delegate but are not counted by the
        // tracker.
        if (webView.isAttachedToWindow()) {
            PageLoadTracker.onPageFinished();
        }

        delegate.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Stored before the delegate runs, so any request intercepted from here on is attributed
        // to this URL.
        currentUrl = url;

        delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView,
                                            ClientCertRequest clientCertRequest) {
        delegate.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler,
                                          String host, String realm) {
        delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest,
                                    WebResourceResponse webResourceResponse) {
        delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        if (renderProcessGoneListener != null) {
            // Copies only the crash flag and renderer priority into the glue type, and returns the
            // listener's answer unchanged; true tells WebView the app handled the loss.
            TTRenderProcessGoneDetail ttDetail = new TTRenderProcessGoneDetail(detail.didCrash(), detail.rendererPriorityAtExit());
            return renderProcessGoneListener.onRenderProcessGone(webView, ttDetail);
        }
        return delegate.onRenderProcessGone(webView, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int threatType,
                                  SafeBrowsingResponse safeBrowsingResponse) {
        delegate.onSafeBrowsingHit(webView, webResourceRequest, threatType, safeBrowsingResponse);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // With ad blocking disabled this is a plain pass-through: no header is added and the
        // adblock client is skipped.
        if (TTWebContext.getInstance().getSettings().isAdblockDisabled()) {
            return delegate.shouldInterceptRequest(webView, webResourceRequest);
        }
        if (webResourceRequest != null && webResourceRequest.getRequestHeaders() != null) {
            // Mutates the request's own header map before the delegate sees it, so the delegate
            // also observes the marker header; a null request or header map just skips the marker.
            webResourceRequest.getRequestHeaders().put("ttweb_adblock", "true");
        }
        WebResourceResponse delegateResponse = delegate.shouldInterceptRequest(webView, webResourceRequest);
        // The delegate's response, possibly null, goes to the adblock client together with the
        // current page URL, and whatever that client returns is what WebView receives.
        return TTAdblockClient.getInstance().interceptRequest(currentUrl, webResourceRequest, delegateResponse);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @SuppressWarnings ("deprecation")
    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return delegate.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    @SuppressWarnings ("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // This URL-only overload never goes through the adblock path, even when ad blocking is
        // enabled.
        return delegate.shouldInterceptRequest(webView, url);
    }
}
