/*
 * Shows the power count passed in by the caller and offers either continuing or, when the count is
 * zero, receiving more. launch starts the screen for a result, and initView sets the labels and
 * click handler from whether the count is zero. A click in the zero state asks the view model for
 * energy, after AdHelper's video callback when ads are enabled. On success refreshLabels switches
 * the screen to the continue state and sets resultOk, so onBackPressed reports RESULT_OK to the
 * caller.
 */
package com.gartazo.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityPowerBinding
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.vm.GuessViewModel

class PowerActivity : AppBaseActivity<ActivityPowerBinding, GuessViewModel>(R.layout.activity_power) {

    /**
     * Stays false until refreshLabels runs. Leaving through the direct finish() in onClick never
     * sets a result.
     */
    private var resultOk = false

    companion object {
        fun launch(activity: Activity, power: Int) {
            val intent = Intent(activity, PowerActivity::class.java)
            intent.putExtra("power", power)
            // Request code 18. The caller sees RESULT_OK only after energy was received on this
            // screen.
            activity.startActivityForResult(intent, 18)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "体力值")
        // A missing extra reads as 0, so it is treated as out of power.
        val power = intent.getIntExtra("power", 0)
        val outOfPower = power == 0
        dataBinding.powerText.text = if (outOfPower) {
            "体力用完了\n" + "+12"
        } else {
            "当前体力值：$power"
        }
        dataBinding.actionButton.text = if (outOfPower) "获取体力" else "继续答题"
        dataBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(
            if (outOfPower) R.drawable.flash_white else 0, 0, 0, 0
        )
        // The flag is fixed when the listener is set. refreshLabels later replaces this listener
        // so that energy is not requested twice.
        dataBinding.powerButton.setOnClickListener { onClick(outOfPower) }
        dataBinding.percentView.visibility = if (AdConfig.isFeatureEnabled()) View.VISIBLE else View.GONE

        if (AdConfig.isAdEnabled()) {
            AdHelper.launchTemplateAd(dataBinding.adContainer)
            AdHelper.launchInterstitialAd(this)
        }
    }

    override fun onBackPressed() {
        if (resultOk) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun onClick(outOfPower: Boolean) {
        SoundManager.playBtnNormal()
        if (outOfPower) {
            // 获取体力：看广告后加体力
            if (AdConfig.isAdEnabled()) {
                // Both callback arguments are ignored; the energy request starts only once the
                // callback fires.
                AdHelper.launchInspireVideo(this) { _, _ ->
                    viewModel.receiveEnergy(IdiomApp.getInstance().getOAID()) {
                        refreshLabels()
                    }
                }
            } else {
                viewModel.receiveEnergy(IdiomApp.getInstance().getOAID()) {
                    refreshLabels()
                }
            }
        } else {
            // 继续答题
            finish()
        }
    }

    private fun refreshLabels() {
        // Fixed text, not a value read back from the view model.
        dataBinding.powerText.text = "当前体力值：" + "12"
        dataBinding.actionButton.text = "继续答题"
        dataBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        resultOk = true
        // Routing the next click through onBackPressed sets RESULT_OK before finishing.
        dataBinding.powerButton.setOnClickListener{ onBackPressed() }
    }
}
