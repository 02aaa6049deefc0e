package com.gartazo.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens the screen a deep link names in `target`, handing on its `current_index` (the tab to show) as an Int extra. */
class DeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val target = uri?.getQueryParameter("target")
        if (target != null) {
            startActivity(
                Intent().setClassName(this, target)
                    .putExtra("current_index", uri.getQueryParameter("current_index")?.toIntOrNull() ?: 0)
            )
        }
        finish()
    }
}
