/*
 * Withdraw page: hosts FeatureWithdrawFragment in the task layout's container, hides its progress
 * view and reloads user info; dialog callbacks close the page only when it was started with
 * closeOnDialog true.
 */
package com.gartazo.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityTaskBinding
import com.gartazo.android.fragment.FeatureWithdrawFragment
import com.yzytmac.commonlib.BaseViewModel

class WithdrawActivity : AppBaseActivity<ActivityTaskBinding, BaseViewModel>(R.layout.activity_task) {

    companion object Launcher {
        /** With [closeOnDialog], closing a result dialog also closes the page. */
        fun start(context: Context, closeOnDialog: Boolean) {
            context.startActivity(Intent(context, WithdrawActivity::class.java).putExtra("closeOnDialog", closeOnDialog))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "提现")
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, FeatureWithdrawFragment())
            .commit()
        dataBinding.progressView.visibility = View.GONE
        refreshUserInfo()
    }

    fun onDialogClosed() {
        // A missing extra reads as false, so a launch without it keeps the page open.
        if (intent.getBooleanExtra("closeOnDialog", false)) finish()
    }

    /**
     * Closing the waiting dialog follows the same rule.
     */
    fun onWaitingDialogClosed() = onDialogClosed()
}
