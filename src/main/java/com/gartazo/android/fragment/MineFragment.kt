/*
 * Shows the user's money on a coin text and opens the settings screen from a button, using the
 * GuessViewModel shared with the host activity. initView registers the observer, wires the button,
 * and then asks the view model to load user info keyed by the app's OAID.
 */
package com.gartazo.android.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.SettingActivity
import com.gartazo.android.databinding.FragmentMineBinding
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.vm.GuessViewModel
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

/** The user's page: the coins earned so far and the way to the settings. */
class MineFragment : BaseFragment<FragmentMineBinding, BaseViewModel>(R.layout.fragment_mine) {
    private val guessViewModel: GuessViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        guessViewModel.userInfo.observe(this) {
            // A money value of 3.5 shows as 3.5元.
            dataBinding.coinText.text = "${it.money}元"
        }
        dataBinding.settingButton.setOnClickListener {
            EventTracker.trackClick()
            SettingActivity.start(requireActivity())
        }
        guessViewModel.loadUserInfo(IdiomApp.instance.OAID)
    }
}
