/*
 * Base screen that adds an energy-dialog hook and a user-info reload keyed by the app's stored
 * OAID.
 */
package com.gartazo.android.activity

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gartazo.android.IdiomApp
import com.gartazo.android.vm.GuessViewModel
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/** The app's screens: they share the user's quiz state through the activity's GuessViewModel. */
abstract class AppBaseActivity<B : ViewDataBinding, VM : BaseViewModel>(layoutId: Int) : BaseActivity<B, VM>(layoutId) {

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun showGetEnergyDialog() {}

    fun showEnergyDialog() = showGetEnergyDialog()

    fun refreshUserInfo() {
        // ViewModelProvider(this) returns the same GuessViewModel stored for this activity on each
        // call.
        ViewModelProvider(this)[GuessViewModel::class.java].loadUserInfo(IdiomApp.instance.OAID)
    }
}
