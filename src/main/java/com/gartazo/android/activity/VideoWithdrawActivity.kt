package com.gartazo.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityTaskBinding
import com.gartazo.android.fragment.VideoWithdrawFragment
import com.yzytmac.commonlib.BaseViewModel
import io.michaelrocks.paranoid.Deobfuscator

class VideoWithdrawActivity : AppBaseActivity<ActivityTaskBinding, BaseViewModel>(R.layout.activity_task) {

    companion object {
        fun launch(activity: Activity, money: Float) {
            val intent = Intent(activity, VideoWithdrawActivity::class.java).apply {
                putExtra("money", money)
            }
            // This is a plain start, so the caller gets no result back.
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "提现")
        // After a recreation the fragment manager restores the fragment already added.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, VideoWithdrawFragment().apply {
                arguments = Bundle().apply {
                    // A missing extra becomes 0f. The value goes to the fragment under the key
                    // the fragment reads.
                    putFloat(Deobfuscator.getString(-8941078458326844505L), intent.getFloatExtra("money", 0f))
                }
            })
            .commit()
        dataBinding.progressView.visibility = View.GONE
    }

}
