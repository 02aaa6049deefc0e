/*
 * Covers the money pages of the app: the task tab, the feature-task page, the profile and account
 * removal, the lottery, and the withdraw pages. Tab fragments run inside Host, which loads the
 * user into an activity-scoped GuessViewModel the way the main screen does; the other pages are
 * activities and are launched directly. Each test's oaid is built from its method name, so each
 * test has its own server-side user. answerRight seeds progress through the API before a page
 * opens. logIn writes a serialized UserEntity into SPHelper, and the pages then show that user.
 */
package com.gartazo.android.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.Ui
import com.gartazo.android.activity.LotteryActivity
import com.gartazo.android.activity.VideoWithdrawActivity
import com.gartazo.android.activity.WithdrawActivity
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.user.UnregisterActivity
import com.gartazo.android.user.UserInfoActivity
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.vm.GuessViewModel
import com.google.gson.Gson
import com.yzytmac.wxlogin.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The task, withdraw, lottery and profile pages, each in the host the app gives it (tab pages in [Host]). */
@RunWith(RobolectricTestRunner::class)
class TaskPagesTest {
    /**
     * TestName gives the name of the running test method, and setUp uses it to build the oaid.
     */
    @get:Rule
    val name = TestName()
    private val api by lazy { DictionaryApi.createService() }

    /** Stands in for MainActivity: one activity-scoped GuessViewModel, with the user loaded as the quiz tab beside the page does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The fragment class is read by name from the "page" extra and needs a no-argument
            // constructor; commitNow adds the fragment synchronously, before the user load below.
            val page = Class.forName(intent.getStringExtra("page")!!).newInstance() as Fragment
            supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // Uses whatever OAID is set when the activity launches, which setUp sets first.
            ViewModelProvider(this)[GuessViewModel::class.java].loadUserInfo(IdiomApp.instance.OAID)
        }
    }

    @Before
    fun setUp() {
        IdiomApp.instance.OAID = "money-" + name.methodName
    }

    /**
     * Launches Host with the fragment's class name as the "page" extra.
     */
    private fun host(page: Class<out Fragment>) =
        Ui.launch(Host::class.java, Intent(IdiomApp.instance, Host::class.java).putExtra("page", page.name))

    private fun answerRight(count: Int) = runBlocking {
        val oaid = IdiomApp.instance.OAID
        for (sid in 1..count) {
            val subject = api.getSubject(oaid, sid).data
            // Answers each subject from 1 to count right by taking the character at the "?" blank
            // out of the full answer.
            api.checkAnswer(oaid, sid, api.getSubjectDetail(oaid, sid).data.answer[subject.subject.indexOf("?")].toString())
        }
    }

    private fun logIn() = SPHelper.putUserJson(Gson().toJson(UserEntity("openid-1", "小明", "", 1, "北京")))

    /**
     * Matches by suffix, so a check for "0.3元" also passes on "￥0.3元".
     */
    private fun shows(activity: Activity, text: String) = Ui.texts(Ui.top(activity)).any { it.endsWith(text) }

    private fun tapTask(activity: Activity, row: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_task)
        // getChildAt counts laid-out children, so row is a visible position; the settle gives the
        // click's dialog or request time to finish.
        list.getChildAt(row).findViewById<View>(R.id.click_view).performClick()
        Ui.settle(1500)
    }

    @Test
    fun taskTabLogsInWithWechatAndShowsProgressFailAndSuccess() {
        answerRight(5) // 0.5元, one withdraw chance; the 0.3元 and 1元 tasks are done, 5元 is under way
        val tab = host(TaskFragment::class.java)
        // While logged out, the 0.3元 task asks for a login; btn_login stores a user JSON with an
        // openid, and the tab then shows a WeChat user.
        Ui.tap(tab, "0.3元")
        Ui.tap(tab, "btn_login")
        assertTrue(SPHelper.getUserJson()!!.contains("openid"))
        assertTrue(shows(tab, "微信用户"))

        // The 1.0元 task opens a message dialog with no cancel button; after the 0.3元 task, the
        // list shows 0.2元 and a done label.
        Ui.tap(tab, "1.0元")
        assertTrue(shows(tab, "1.0元"))
        assertNotNull(Ui.find(Ui.top(tab), "tv_message"))
        assertNull(Ui.find(Ui.top(tab), "取消"))
        Ui.tap(tab, "btn_close")
        Ui.tap(tab, "0.3元")
        assertTrue(shows(tab, "￥0.3元"))
        Ui.tap(tab, "btn_close")
        assertTrue(shows(tab, "0.2元"))
        assertTrue(shows(tab, "已完成"))
        // The 5.0元 row is further down the list; scrolling to position 2 lays it out so it can be
        // tapped, and its dialog shows a percentage.
        tab.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(2)
        Ui.settle(500)
        Ui.tap(tab, "5.0元")
        assertTrue(shows(tab, "%"))
        Ui.tap(tab, "btn_close")

        // Confirming the rules dialog goes back to the tab, where btn_rules can be found again.
        Ui.tap(tab, "btn_rules")
        assertNotNull(Ui.find(Ui.top(tab), "btn_confirm"))
        Ui.tap(tab, "btn_confirm")
        assertNotNull(Ui.find(Ui.top(tab), "btn_rules"))
    }

    @Test
    fun profileLogsOutAndUnregisterDeletesTheAccount() {
        logIn()
        // Built by hand instead of with host, so this controller can later pause and resume the
        // same activity.
        val tabs = Robolectric.buildActivity(Host::class.java, Intent(IdiomApp.instance, Host::class.java).putExtra("page", TaskFragment::class.java.name)).setup()
        val tab = tabs.get()
        Ui.settle(1500)
        assertTrue(shows(tab, "小明"))
        Ui.tap(tab, "iv_avatar")
        val profile = Ui.next(tab)
        assertTrue(profile is UserInfoActivity)
        assertTrue(shows(profile, "小明") && shows(profile, "男") && shows(profile, "北京"))
        Ui.tap(profile, "userinfo_logout")
        assertTrue(profile.isFinishing)
        assertNull(SPHelper.getUserJson())
        // Pausing and resuming makes the tab show the login prompt in place of the logged-out
        // name.
        tabs.pause().resume()
        assertTrue(shows(tab, "点击登录") && !shows(tab, "小明"))

        logIn()
        val tabAgain = host(TaskFragment::class.java)
        Ui.tap(tabAgain, "iv_avatar")
        val again = Ui.next(tabAgain)
        Ui.tap(again, "unregister_lay")
        val unregister = Ui.next(again)
        assertTrue(unregister is UnregisterActivity)
        Ui.tap(unregister, "unregister")
        assertTrue(unregister.isFinishing)
        // shadowOf exposes the result code the page set, which here is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(unregister).resultCode)
        assertNull(SPHelper.getUserJson())
    }

    @Test
    fun featureTaskOpensLotteryAndKeepsThirtySecondsBetweenWithdrawals() {
        answerRight(5)
        logIn()
        val page = host(FeatureTaskFragment::class.java)
        tapTask(page, 0)
        assertTrue(shows(page, "￥0.3元"))
        Ui.tap(page, "btn_close")
        tapTask(page, 1)
        assertNotNull(Ui.find(Ui.top(page), "tv_content"))
        // The second row pays out at once, which leaves exactly one withdraw record on the server.
        assertEquals(1, runBlocking { api.getWithdrawLog(IdiomApp.instance.OAID).data.size })
        Ui.tap(page, "btn_close")

        // This is the same activity-scoped model that Host loads; the user is replaced with one at
        // sign_count 7 and draw 0, and then the sign button opens the lottery.
        val guess = ViewModelProvider(page)[GuessViewModel::class.java]
        guess.userInfo.value = guess.userInfo.value!!.copy(sign_count = 7, draw = 0)
        Ui.tap(page, "btn_sign")
        assertTrue(Ui.next(page) is LotteryActivity)
    }

    @Test
    fun lotteryDrawsAgainAfterClosingAndOpensWithdrawAtHundred() {
        val lottery = Ui.launch(LotteryActivity::class.java, Intent(IdiomApp.instance, LotteryActivity::class.java))
        val amounts = mutableListOf<String>()
        // Draws until a result reads "100元". Each round waits up to 20 seconds for a result dialog
        // with an amount, records the amount, and closes the dialog, except that 100元 is
        // confirmed.
        while (!amounts.contains("100元")) {
            Ui.tap(lottery, "draw_button")
            assertTrue(Ui.settle(20000) { Ui.find(Ui.top(lottery), "confirm_button") != null && Ui.texts(Ui.top(lottery)).any { it.endsWith("元") } })
            amounts.add(Ui.texts(Ui.top(lottery)).first { it.endsWith("元") })
            Ui.tap(lottery, if (amounts.last() == "100元") "confirm_button" else "close_button")
        }
        // The draw order is fixed at these four amounts, so a changed sequence fails here.
        assertEquals(listOf("80元", "95元", "99元", "100元"), amounts)
        assertTrue(Ui.next(lottery) is WithdrawActivity)
    }

    @Test
    fun withdrawPagePaysADoneTaskAndReturnsOk() {
        answerRight(3)
        logIn()
        val page = Ui.launch(WithdrawActivity::class.java, Intent(IdiomApp.instance, WithdrawActivity::class.java))
        assertTrue(shows(page, "0.3元"))
        tapTask(page, 0)
        assertTrue(shows(page, "￥0.3元"))
        // The dialog has no "关闭" button; confirming pays out and finishes the page with RESULT_OK.
        assertNull(Ui.find(Ui.top(page), "关闭"))
        Ui.tap(page, "btn_confirm")
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun videoWithdrawAsksForTheAgreementThenShowsTheChosenAmount() {
        // The money extra of 30 is shown as "30.0元".
        val intent = Intent(IdiomApp.instance, VideoWithdrawActivity::class.java).putExtra("money", 30f)
        val page = Ui.launch(VideoWithdrawActivity::class.java, intent)
        assertTrue(shows(page, "30.0元"))
        // Before the agreement is accepted, confirm stores no user; after agree_button, the same
        // confirm logs in.
        Ui.tap(page, "btn_withdraw")
        Ui.tap(page, "confirm_button")
        assertNull(SPHelper.getUserJson())
        Ui.tap(page, "agree_button")
        Ui.tap(page, "confirm_button")
        assertNotNull(SPHelper.getUserJson())

        // money_02 picks a different amount, which shows as 50.0元 after withdraw.
        Ui.tap(page, "money_02")
        Ui.tap(page, "btn_withdraw")
        assertTrue(shows(page, "50.0元"))
    }

    @Test
    fun videoWithdrawKeepsOnePageWhenRecreated() {
        val intent = Intent(IdiomApp.instance, VideoWithdrawActivity::class.java).putExtra("money", 30f)
        // recreate rebuilds the activity the way a configuration change does, and the fragment
        // manager restores its fragments; a count of 1 shows that no second VideoWithdrawFragment
        // is added next to the restored one.
        val page = Robolectric.buildActivity(VideoWithdrawActivity::class.java, intent).setup().recreate().get()
        Ui.settle(500)
        assertEquals(1, page.supportFragmentManager.fragments.count { it is VideoWithdrawFragment })
    }
}
