/*
 * Shows the player's current level. The "sid" extra is mapped by getLevelPair to a title and an
 * image, which fill the label and the image view, and the back button plays a click sound before
 * closing. Ads load only when enabled.
 */
package com.gartazo.android.activity

import android.os.Bundle
import android.view.View
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityLevelBinding
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.utils.getLevelPair
import com.gartazo.android.vm.GuessViewModel

class LevelActivity : AppBaseActivity<ActivityLevelBinding, GuessViewModel>(R.layout.activity_level) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "等级")

        // A missing extra becomes 0, which is still passed to getLevelPair.
        val (title, imageResId) = getLevelPair(intent.getIntExtra("sid", 0))

        dataBinding.levelText.text = "当前等级：${title}"
        dataBinding.levelImage.setImageResource(imageResId)

        dataBinding.backButton.setOnClickListener{onBackClick(it)}

        if (AdConfig.isAdEnabled()) {
            AdHelper.launchTemplateAd(dataBinding.adContainer)
            AdHelper.preloadInterstitial(this)
        }
    }

    private fun onBackClick(v: View) {
        SoundManager.playBtnNormal()
        finish()
    }
}
