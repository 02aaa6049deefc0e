/*
 * Confirmation screen for deleting the account: cancel simply closes it, while confirm sends the
 * OAID to the unregister endpoint in a lifecycle coroutine. On success it clears the stored user
 * JSON and finishes with RESULT_OK, which the screen that opened it through start reads under
 * request code 24.
 */
package com.gartazo.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gartazo.android.api.ApiClient
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.utils.SPHelper
import com.yzytmac.wxlogin.WxBaseActivity
import kotlinx.coroutines.launch

class UnregisterActivity : WxBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister)
        val barLayout: View = findViewById(R.id.userinfo_bar)
        setupTitleBar(barLayout, "注销账号")
        findViewById<View>(R.id.cancel).setOnClickListener { onCancelClick(it) }
        findViewById<View>(R.id.unregister).setOnClickListener { onUnregisterClick(it) }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed; self
     * keeps the Activity as the Toast context inside the lambda.
     */
    private fun onUnregisterClick(view: View) {
        val self = this
        lifecycleScope.launch {
            try {
                val oaid = IdiomApp.instance().getOAID()
                val body = ApiClient.create().unregister(oaid)
                // Only code 0 signs out and closes; other codes leave the screen open without
                // feedback.
                if (body.code == 0) {
                    SPHelper.putUserJson(null)
                    Toast.makeText(self, "注销成功", Toast.LENGTH_LONG).show()
                    setResult(RESULT_OK)
                    finish()
                }
            } catch (e: Exception) {
                // Any exception from the OAID lookup or the request only shows a failure toast and
                // keeps the stored user.
                Toast.makeText(self, "注销失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {

        fun start(context: Activity) {
            val intent = Intent(context, UnregisterActivity::class.java)
            context.startActivityForResult(intent, 24)
        }
    }

}
