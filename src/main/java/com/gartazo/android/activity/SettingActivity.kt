/*
 * Builds a settings screen whose feedback, base-function-mode and calendar entries open other
 * screens, with some rows shown only when their permission flags are set. A music switch stores
 * its state and starts or stops playback when tapped. When a result for request code 21 arrives
 * and the stored base-function flag differs from the value read at startup, the permission
 * preferences are cleared and the screen finishes with RESULT_OK for its caller.
 */
package com.gartazo.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivitySettingBinding
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.isCalendarPermitted
import com.gartazo.android.utils.isInsideAdPermitted
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class SettingActivity : BaseActivity<ActivitySettingBinding, BaseViewModel>(R.layout.activity_setting) {
    companion object {
        fun start(activity: Activity) {
            // The caller receives this screen's RESULT_OK under request code 23.
            activity.startActivityForResult(Intent(activity, SettingActivity::class.java), 23)
        }
    }

    /**
     * Value of the base-function flag read in initView; onActivityResult compares the stored flag
     * against it to detect a change.
     */
    private var baseFunOpen: Boolean = false
    private var musicOpen:Boolean=false

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.activityAboutTitleBar.setupTitleBar(getString(R.string.setting))

        dataBinding.feedBack.setupItem(R.drawable.ic_yijianfankui28r9, getString(R.string.feedback)) {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        dataBinding.baseFunMode.setupItem(title = "基本功能模式") { ResetPrivateActivity.launch(this) }
        dataBinding.calendar.setupItem(title = "成语学习—日历提醒") { CalendarActivity.start(this) }

        dataBinding.calendar.root.visibility = if (isCalendarPermitted()) View.VISIBLE else View.GONE
        baseFunOpen = getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false)
        dataBinding.baseFunMode.root.visibility = if (baseFunOpen) View.VISIBLE else View.GONE
        dataBinding.insideAdView.visibility = if (isInsideAdPermitted()) View.VISIBLE else View.GONE
        dataBinding.musicSwitch.setOnCheckedChangeListener { _, isChecked ->
            musicOpen =isChecked
            SPHelper.putBoolean("music_open", isChecked)
        }
        // Runs after the checked-change listener has updated musicOpen, so it sees the switch's
        // new state.
        dataBinding.musicSwitch.setOnClickListener {
            if (musicOpen) {
                EventTracker.playMusic(this)
            } else {
                EventTracker.stopMusic()
            }
        }
        // If this changes the switch, only the change listener runs, so the state is saved but no
        // playback starts; with no stored value it defaults to on.
        dataBinding.musicSwitch.isChecked = SPHelper.getBoolean("music_open", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 21 && getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) != baseFunOpen) {
            // Base function mode was toggled: reset the permission preferences and let the caller restart
            getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit().clear().commit()
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
