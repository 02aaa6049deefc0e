/*
 * Activity whose whole content is one WebView, loading the URL that start passes in the intent.
 */
package com.yzytmac.permissionlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** Shows one page (an agreement in the app's assets) in a web view. */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // Without a url extra it returns and leaves the web view empty.
        webView.loadUrl(intent.getStringExtra(URL) ?: return)
    }

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun start(context: Context, url: String, requestCode: Int) {
            val intent = Intent(context, WebActivity::class.java).putExtra(URL, url)
            // An Activity gets a result call under requestCode; any other context must start a new
            // task, which Android requires outside an activity.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
