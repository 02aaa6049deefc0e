package com.gartazo.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gartazo.android.IdiomApp

/** Opens the screen a deep link names in `target`, handing on its `current_index` (the tab to show) as an Int extra. */
class DeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val target = uri?.getQueryParameter("target")
        if (target != null) {
            val link = Intent().setClassName(this, target)
                .putExtra("current_index", uri.getQueryParameter("current_index")?.toIntOrNull() ?: 0)
            // On a cold start nothing has the device id or logged in yet: the splash does both, then opens the link.
            startActivity(if (IdiomApp.instance.OAID.isEmpty()) Intent(this, SplashActivity::class.java).putExtra("link", link) else link)
        }
        finish()
    }
}
