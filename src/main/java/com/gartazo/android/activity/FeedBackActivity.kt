/*
 * Feedback screen: each tap on submit starts a coroutine in lifecycleScope, which is cancelled
 * when the activity is destroyed, and it posts the OAID, message and contact through
 * DictionaryApi.
 */
package com.gartazo.android.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.databinding.ActivityFeedBackBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** Sends the message and contact typed in; closes once the server took it, else shows why not. */
class FeedBackActivity : BaseActivity<ActivityFeedBackBinding, BaseViewModel>(R.layout.activity_feed_back) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.feedback))
        dataBinding.submitButton.setOnClickListener {
            lifecycleScope.launch {
                // Any exception, from the network or from parsing, is printed and turned into
                // null, which then takes the failure branch.
                val response = try {
                    DictionaryApi.FACTORY.createService().feedback(
                        IdiomApp.instance.OAID,
                        dataBinding.contentEdit.text.toString(),
                        dataBinding.contactEdit.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Only code 0 counts as success; a null response fails this check through the safe
                // call.
                if (response?.code == 0) {
                    Toast.makeText(this@FeedBackActivity, R.string.feedback_sent, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Shows the server's msg when present, otherwise the generic failure text.
                    Toast.makeText(this@FeedBackActivity, response?.msg ?: getString(R.string.feedback_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
