package com.gartazo.android.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.databinding.ActivitySplashBinding
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.OAIDHelper
import kotlinx.coroutines.launch

/** Gets the OAID, logs in with it and opens the main screen (or the screen of the deep link that started it). */
class SplashActivity : AppBaseActivity<ActivitySplashBinding, BaseViewModel>(R.layout.activity_splash) {

    override fun initView(savedInstanceState: Bundle?) {
        // A tap on the notification while the app runs brings back the screen that was open.
        if (intent.getBooleanExtra("from_notification", false) && !isTaskRoot) {
            finish()
            return
        }
        OAIDHelper(object : OAIDHelper.AppIdsUpdater {
            override fun onIdsAvalid(oaid: String) {
                IdiomApp.instance.OAID = oaid
                lifecycleScope.launch {
                    try {
                        DictionaryApi.FACTORY.createService().login(oaid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    startActivity(intent.getParcelableExtra("link") ?: Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        }).getDeviceIds(this)
    }
}
