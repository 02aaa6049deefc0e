// Stand-in for the content SDK's internals: the JS bridge of its web pages (window.DPBridge.postMessage(json) in, dpOnEvent / dpOnCallback out).
package com.bytedance.sdk.dp.internal.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

public final class JsBridge {
    static final String NAME = "DPBridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private JsBridgeListener listener;

    private JsBridge(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, NAME);
    }

    public static JsBridge create(WebView webView) {
        return new JsBridge(webView);
    }

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    /** Called by the page with {"type": "call"|"event", "func", "params", "callbackId"}. */
    @JavascriptInterface
    public void postMessage(String message) {
        JSONObject parsed = JSON.build(message);
        final JSONObject json = parsed == null ? new JSONObject() : parsed;
        final JsRequest request = new JsRequest(json.optJSONObject("params"), json.optString("callbackId", null));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if ("event".equals(json.optString("type"))) {
                    listener.onEvent(json.optString("func"), request);
                } else {
                    listener.onCall(json.optString("func"), request);
                }
            }
        });
    }

    void evaluate(final String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface(NAME);
        }
        webView = null;
        listener = null;
    }
}
