// Stand-in for the content SDK's internals: applies the SDK's web settings to a web view.
package com.bytedance.sdk.dp.host.core.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebBinder {
    private final Context context;
    private boolean cacheEnabled = true;
    private boolean zoomEnabled = true;

    private WebBinder(Context context) {
        this.context = context;
    }

    public static WebBinder create(Context context) {
        return new WebBinder(context);
    }

    public WebBinder setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public WebBinder setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public void bind(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setDisplayZoomControls(false);
        settings.setUserAgentString(settings.getUserAgentString() + " DPSdk/" + context.getPackageName());
    }
}
