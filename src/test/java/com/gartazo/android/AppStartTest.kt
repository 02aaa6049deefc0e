/*
 * Starts the app from the manifest's launch intent and checks its tabs, back handling and
 * notification in each mode. start() loads the launch intent's activity class by name and launches
 * it with Ui. It then follows the activity that one started and asserts the first one finished.
 * The mode comes from the idiom.mode system property: plain mode sets it to "plain", and mode()
 * clears it after every test so the others run in the default ad mode.
 */
package com.gartazo.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.activity.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start and tabs, in ad mode and in plain mode, from the manifest's launcher; the push prompt; the notification. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Runs after each test so a "plain" setting never leaks into the next one.
     */
    @After
    fun mode() {
        System.clearProperty("idiom.mode")
    }

    private fun start(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<IdiomApp>()
        // The class is read from the launch intent, so the test follows whatever activity the
        // manifest declares as launcher.
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Ui.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // Ui.next launches what the first activity started, or returns the first activity itself
        // if it started nothing; the cast below then fails if that is not MainActivity.
        val main = Ui.next(splash)
        assertTrue(splash.isFinishing)
        return main as MainActivity
    }

    private fun tabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.tab_layout)

    /**
     * One string per tab, in tab order, made by joining all the texts inside that tab's view.
     */
    private fun titles(main: MainActivity) =
        (0 until tabs(main).tabCount).map { Ui.texts(tabs(main).getTabAt(it)!!.view).joinToString() }

    @Test
    fun adModeShowsTheQuizThenEachTabAndAsksBeforeExit() {
        val main = start()
        // A dialog may be showing over the main screen at start; if there is one it is dismissed
        // before the tabs are read.
        ShadowDialog.getLatestDialog()?.dismiss()
        assertEquals(listOf("答题", "任务", "我的"), titles(main))
        // The only permission the last request asked for is POST_NOTIFICATIONS, and the manifest
        // declares it too.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in main.packageManager
            .getPackageInfo(main.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Start-up in ad mode writes the key checked here into the "idiom" preferences.
        assertTrue(main.getSharedPreferences("idiom", 0).contains("gromore_percent"))
        // Waits up to 3 s for the quiz's first option; the result is not asserted, because the
        // containsAll check below fails if the quiz never showed.
        Ui.settle(3000) { main.findViewById<android.view.View>(R.id.option_one)?.isShown == true }
        val quiz = Ui.texts(main.window.decorView)
        assertTrue(quiz.toString(), quiz.containsAll(listOf("一", "心")))

        Ui.tap(main, "任务")
        // Tapping a label selects its tab (index 1 for 任务, 2 for 我的), and each tab is checked by a
        // view only that tab shows.
        assertEquals(1, tabs(main).selectedTabPosition)
        assertTrue(main.findViewById<android.view.View>(R.id.recycler_view).isShown)
        Ui.tap(main, "我的")
        assertEquals(2, tabs(main).selectedTabPosition)
        assertTrue(main.findViewById<android.view.View>(R.id.setting_button).isShown)

        // In ad mode back does not finish the activity; it shows a cancelable dialog whose only
        // word among those listed is 退出.
        main.onBackPressed()
        Ui.settle(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(!main.isFinishing)
        assertEquals(listOf("退出"), Ui.texts(Ui.top(main)).filter { it in listOf("退出", "继续", "确定", "取消", "关闭") })
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
    }

    @Test
    fun theAppsNotificationOpensTheSplash() {
        val app = ApplicationProvider.getApplicationContext<IdiomApp>()
        // No activity is started in this test, so the single notification comes from the
        // application's own start; single() fails on zero or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("from_notification", false))
    }

    @Test
    fun plainModeShowsTheLearningTabs() {
        // Set before start() so the app reads plain mode while it starts.
        System.setProperty("idiom.mode", "plain")
        val main = start()
        assertEquals(listOf("学习", "答题", "我的"), titles(main))
        assertTrue(main.findViewById<android.view.View>(R.id.idiom_button).isShown)
        Ui.tap(main, "答题")
        Ui.settle(3000) { main.findViewById<android.view.View>(R.id.option_one)?.isShown == true }
        assertTrue(main.findViewById<android.view.View>(R.id.option_one).isShown)
        // In plain mode back finishes the main screen at once, with no dialog.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
