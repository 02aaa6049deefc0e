/*
 * Hosts the app's main screen: a three-page ViewPager2 driven by a TabLayout with custom
 * icon-and-title tabs, plus the energy, exit and speed-withdraw dialogs. initView first swaps some
 * entries of the parallel fragment, icon and title lists depending on isInsideAdPermitted, and
 * only then builds the adapter and the TabLayoutMediator, which read those lists by position.
 * currentTab is the shared state: the tab listener writes it, and trackCurrentTab, the mediator
 * and the lifecycle callbacks read it for tracking and styling. Dialogs check isDestroyed before
 * showing, and several are shown only when isInsideAdPermitted holds.
 */
package com.gartazo.android.activity

import lib.text.strings.StringDecoder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartazo.android.IdiomApp
import com.gartazo.android.helper.AppHelper
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityMainBinding
import com.gartazo.android.databinding.DialogExitBinding
import com.gartazo.android.databinding.DialogGetEnergyBinding
import com.gartazo.android.databinding.DialogSpeedSucceedBinding
import com.gartazo.android.databinding.DialogSpeedWithdrawBinding
import com.gartazo.android.fragment.GuessFragment
import com.gartazo.android.fragment.MineFragment
import com.gartazo.android.fragment.TaskFragment
import com.gartazo.android.simple.MainFragment
import com.gartazo.android.simple.MiddleFragment
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.isCalendarPermitted
import com.gartazo.android.utils.isEnergyAdEnabled
import com.gartazo.android.utils.isInsideAdPermitted
import com.gartazo.android.vm.GuessViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.pushlib.PushLib
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The screen's base class supplies dataBinding and the initView hook that performs all the setup.
 */
class MainActivity : AppBaseActivity<ActivityMainBinding, BaseViewModel>(R.layout.activity_main) {
    /**
     * fragments, selectedIcons, unselectedIcons and tabTitles are parallel lists indexed by tab
     * position, so they must stay the same length; initView may replace entries at index 0 or 1
     * before the adapter first reads them.
     */
    private val fragments = mutableListOf<Fragment>(
        MainFragment(),
        TaskFragment(),
        MineFragment(),
    )

    private val selectedIcons = mutableListOf(
        R.drawable.simple_chengyu_on,
        R.drawable.tab_renwu_on,
        R.drawable.tab_wode_on,
    )

    private val unselectedIcons = mutableListOf(
        R.drawable.simple_chengyu_off,
        R.drawable.tab_renwu_off,
        R.drawable.tab_wode_off,
    )

    /**
     * lazy, so the string array is read on first use inside initView rather than while the
     * activity is being constructed, before resources are ready.
     */
    private val tabTitles by lazy {
        resources.getStringArray(R.array.tabs).toMutableList()
    }

    private var defaultTab: Int = 0

    private var currentTab: Int = defaultTab

    private lateinit var guessViewModel: GuessViewModel

    /**
     * Sends a show event only while the default tab (0) is current; any other tab sends a hide
     * event, and onPause also sends hide.
     */
    private fun trackCurrentTab() {
        if (currentTab == defaultTab) {
            EventTracker.trackTabShow()
        } else {
            EventTracker.trackTabHide()
        }
    }

    /**
     * 选择tab
     */
    fun selectTab(tab: Int) {
        dataBinding.tabLayout.selectTab(dataBinding.tabLayout.getTabAt(tab))
    }

    private var dialog: BaseDialog<DialogExitBinding>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Backs the energy value shown by showGetEnergyDialog and the receiveEnergy calls.
        guessViewModel = ViewModelProvider(this)[GuessViewModel::class.java]
        // With ads permitted, tab 0 becomes GuessFragment with its own icons. Otherwise tab 0
        // keeps MainFragment but is retitled, and tab 1 becomes MiddleFragment with its icons and
        // title.
        if (isInsideAdPermitted()) {
            fragments[0] = GuessFragment()
            selectedIcons[0] = R.drawable.tab_chengyu_on
            unselectedIcons[0] = R.drawable.tab_chengyu_off
            PushLib.requestOppoNotificationPermission(this)
        } else {
            tabTitles[0] = getString(R.string.main_tab_name)
            fragments[1] = MiddleFragment()
            selectedIcons[1] = R.drawable.tab_middle_on
            unselectedIcons[1] = R.drawable.tab_middle_off
            tabTitles[1] = getString(R.string.middle_tab_name)
        }

        // Asks for calendar access only while the stored flag is unset; the callback sets it, so
        // once it has run, later launches skip the request.
        if (isCalendarPermitted() && !SPHelper.getBoolean(StringDecoder.decode(-1323437839099L))) {
            AppHelper.requestCalendarPermission(this) {
                SPHelper.putBoolean(StringDecoder.decode(-1323437839099L), true)
            }
        }

        resetTabList(fragments)
        resetTabList(selectedIcons)
        resetTabList(unselectedIcons)
        resetTabList(tabTitles)

        dataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the instance held in the list rather than a new one, so any replacement made
            // above is what the pager shows.
            override fun createFragment(position: Int) = fragments[position]

            override fun getItemCount() = fragments.size
        }
        // Keeps every page alive off screen, so switching tabs does not recreate fragments.
        dataBinding.viewPager.offscreenPageLimit = fragments.size
        // Swiping is disabled, so pages change only through tab selection.
        dataBinding.viewPager.isUserInputEnabled = false

        // autoRefresh and smoothScroll are both false. Each tab gets the custom layout, styled as
        // selected when its position equals currentTab, which is still the default tab at this
        // point.
        TabLayoutMediator(
            dataBinding.tabLayout, dataBinding.viewPager, false, false
        ) { tab, position ->
            tab.setCustomView(R.layout.main_tab_layout)
            tab.view.findViewById<ImageView>(R.id.icon)
                .setImageResource(if (position == currentTab) selectedIcons[position] else unselectedIcons[position])
            tab.view.findViewById<TextView>(R.id.title).apply {
                text = tabTitles[position]
                setTextColor(
                    AppHelper.getColor(
                        this@MainActivity,
                        if (position == currentTab) R.color.colorPrimary else R.color.normal_text_color
                    )
                )
            }
            trackCurrentTab()
        }.attach()
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the default tab.
                currentTab = tab?.position ?: defaultTab
                updateTabView(tab, currentTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // If the intent has no extra, the second call reselects the same tab. An index outside the
        // tab count gives a null tab, and nothing happens.
        dataBinding.tabLayout.getTabAt(currentTab)?.select()
        // A home-screen widget's deep link names the tab to open.
        dataBinding.tabLayout.getTabAt(intent.getIntExtra("current_index", currentTab))?.select()

        // Preloads the reward video that later dialogs may launch.
        if (isInsideAdPermitted()) {
            AdHelper.preloadInspireVideo(this)
        }
    }

    // The list itself is not used; only the current tab is reset to the default one.
    private fun resetTabList(list: List<*>) {
        isInsideAdPermitted()
        currentTab = defaultTab
    }

    override fun showGetEnergyDialog() {
        if (isDestroyed) {
            return
        }
        val userEnergy = guessViewModel.userInfo.value?.power
        // Counts as out of energy only when the value is known and exactly zero. A missing user
        // info takes the non-empty branch for texts and buttons.
        val outOfEnergy = userEnergy != null && userEnergy == 0
        BaseDialog<DialogGetEnergyBinding>(this@MainActivity, R.layout.dialog_get_energy).apply {
            dialogBinding.energyText.text = if (outOfEnergy) StringDecoder.decode(-1409337185019L) else userEnergy.toString()
            dialogBinding.flashButton.apply {
                text = StringDecoder.decode(if (outOfEnergy) -1426517054203L else -1447991890683L)
                setCompoundDrawablesWithIntrinsicBounds(if (outOfEnergy) R.drawable.flash_white else 0, 0, 0, 0)
            }
            dialogBinding.hintText.text = StringDecoder.decode(if (outOfEnergy) -1469466727163L else -1495236530939L)
            dialogBinding.closeButton.setOnClickListener {
                dismiss()
            }
            dialogBinding.confirmButton.setOnClickListener {
                EventTracker.trackClick()
                // When out of energy and ads are permitted, energy is claimed after the video
                // callback. Without ads it is claimed at once. In every case the dialog is
                // dismissed right after the click.
                if (outOfEnergy) {
                    if (isInsideAdPermitted()) {
                        AdHelper.launchInspireVideo(this@MainActivity) { _, _ ->
                            guessViewModel.receiveEnergy(IdiomApp.instance.getOAID()) {
                                refreshUserInfo()
                            }
                        }
                        dismiss()
                    } else {
                        guessViewModel.receiveEnergy(IdiomApp.instance.getOAID()) {
                            refreshUserInfo()
                        }
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
            dialogBinding.adTip.visibility = if (isEnergyAdEnabled()) View.VISIBLE else View.GONE
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialogBinding.adContainer)
            }
            show()
        }
    }

    private fun showExitDialog() {
        if (isDestroyed) {
            return
        }
        // Without ad permission there is no exit dialog, and onBackPressed uses the default back
        // behavior instead.
        if (!isInsideAdPermitted()) {
            return
        }
        // Stored in the field so onBackPressed can tell whether it is already showing. Confirm or
        // the key-down handler finishes the activity.
        dialog = BaseDialog<DialogExitBinding>(this@MainActivity, R.layout.dialog_exit).apply {
            dialogBinding.confirmButton.setOnClickListener {
                dismiss()
                finish()
            }
            setKeyDown {
                finish()
            }
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialogBinding.adContainer)
            }
            show()
        }
    }

    private fun showSpeedSucceedDialog() {
        if (isDestroyed) {
            return
        }
        BaseDialog<DialogSpeedSucceedBinding>(this@MainActivity, R.layout.dialog_speed_succeed).apply {
            dialogBinding.confirmButton.setOnClickListener {
                EventTracker.trackClick()
                // Jumps back to tab 0 after a successful speed-up.
                selectTab(0)
                dismiss()
            }
            dialogBinding.closeButton.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    fun showSpeedWithdrawDialog() {
        if (!isInsideAdPermitted()) {
            return
        }
        if (isDestroyed) {
            return
        }
        BaseDialog<DialogSpeedWithdrawBinding>(this@MainActivity, R.layout.dialog_speed_withdraw).apply {
            dialogBinding.confirmButton.setOnClickListener {
                // The dialog is dismissed right after launching the video. A completed view shows
                // the success dialog after 200 ms inside lifecycleScope, so the delay is cancelled
                // if the activity is destroyed first. Otherwise a toast is shown.
                AdHelper.launchInspireVideo(this@MainActivity) { isCompleted, _ ->
                    if (isCompleted) {
                        this@MainActivity.lifecycleScope.launch {
                            delay(200)
                            showSpeedSucceedDialog()
                        }
                    } else {
                        Toast.makeText(applicationContext, StringDecoder.decode(-1035675030267L), Toast.LENGTH_LONG).show()
                    }
                }
                dismiss()
            }
            dialogBinding.cancelButton.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    /**
     * Styles by tab.isSelected, not by currentTab. position indexes the parallel lists, so it must
     * lie within their size.
     */
    fun updateTabView(tab: TabLayout.Tab?, position: Int) {
        tab?.view?.let {
            it.findViewById<ImageView>(R.id.icon)
                .setImageResource(if (tab.isSelected) selectedIcons[position] else unselectedIcons[position])
            it.findViewById<TextView>(R.id.title).apply {
                text = tabTitles[position]
                setTextColor(
                    AppHelper.getColor(
                        this@MainActivity, if (tab.isSelected) R.color.colorPrimary else R.color.normal_text_color
                    )
                )
            }
            trackCurrentTab()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 23 restarts the flow through SplashActivity and
        // closes this screen; other results fall through to the default handling.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (!isInsideAdPermitted()) {
            super.onBackPressed()
        } else if (!(dialog?.isShowing ?: false)) {
            showExitDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, once the activity is torn down.
        EventTracker.release()
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackTabHide()
    }

    override fun onResume() {
        super.onResume()
        trackCurrentTab()
    }
}
