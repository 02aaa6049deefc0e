// Replacement for the content SDK's browser page: shows a link of a feed item in a WebView.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.bytedance.sdk.dp.utils.InnerManager;

public class DPBrowserActivity extends Activity {
    private static final String KEY_URL = "url";

    public static void open(String url) {
        Context context = InnerManager.getContext();
        context.startActivity(new Intent(context, DPBrowserActivity.class).putExtra(KEY_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
