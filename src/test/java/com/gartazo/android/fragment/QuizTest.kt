/*
 * Drives the quiz tab of MainActivity from start to finish under Robolectric, on a fixed phone
 * screen configuration. The server is the reference for answers, streaks, power and balance. Each
 * test instance gets a new oaid, set on IdiomApp before launch, and answered can seed server-side
 * progress so a test starts partway through a streak. The helpers tap views by id or visible text,
 * read the topmost window, and wait out the dialogs' 3-second button hold. System properties
 * switch plain mode on and named limits off, and tearDown clears them so they do not carry into
 * later tests.
 */
package com.gartazo.android.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.Ui
import com.gartazo.android.activity.ExplainPicTypeActivity
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.activity.PowerActivity
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.vm.GuessViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import lib.text.strings.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuizTest {
    /**
     * Lazy, so the service is built the first time a test queries the server, after setUp has run.
     */
    private val api by lazy { DictionaryApi.createService() }
    /**
     * JUnit creates a new instance for each test, so every test begins as a new user.
     */
    private val oaid = "quiz-" + System.nanoTime()
    private lateinit var host: MainActivity

    @Before
    fun setUp() {
        IdiomApp.instance.OAID = oaid
        // "yd_calendar" is switched off for every test; fifthStreakContinuesThroughAVideo replaces
        // the value with a longer list.
        System.setProperty("idiom.limits.off", "yd_calendar")
    }

    @After
    fun tearDown() {
        System.clearProperty("idiom.mode")
        System.clearProperty("idiom.limits.off")
    }

    /** Opens the quiz tab of the main screen; in ad mode the first-subject notice shows first and is closed. */
    private fun open(plain: Boolean = false) {
        // Plain mode has to be set before launch; in that mode the quiz tab is opened by tapping
        // its "答题" label.
        if (plain) System.setProperty("idiom.mode", "plain")
        host = Ui.launch(MainActivity::class.java, Intent())
        if (plain) tap("答题")
        // Waits up to 3 seconds for the first option button to be visible, which shows the subject
        // has loaded.
        Ui.settle(3000) { host.findViewById<View>(R.id.option_one)?.isShown == true }
        // In ad mode a notice covers the first subject; its close button is clicked directly in
        // the top window, and a short settle lets it go away.
        if (!plain) {
            Ui.find(Ui.top(host), "close_button").performClick()
            Ui.settle(200)
        }
    }

    private fun tap(id: String) = Ui.tap(host, id)

    /** Lets the dialogs' 3-second hold on their next/close buttons pass. */
    private fun holdPasses() = Ui.settle(3500)

    private fun text(id: String) = (Ui.find(Ui.top(host), id) as TextView).text.toString()

    private fun shown() = Ui.texts(Ui.top(host))

    private fun user() = runBlocking { api.getUserInfo(oaid).data }

    /**
     * The index of "?" in the subject picks the blank character out of the full answer.
     */
    private fun rightOption(sid: Int) = runBlocking {
        val blank = api.getSubject(oaid, sid).data.subject.indexOf("?")
        api.getSubjectDetail(oaid, sid).data.answer[blank].toString()
    }

    /** Answers subjects 1..n right on the server, as earlier sessions would have. */
    private fun answered(n: Int, redeemed: Boolean = true) = runBlocking {
        // By default reportNewReward runs first, so answered(0) answers nothing and only reports
        // the reward; the first test skips answered and so gets the 0.3元 red packet.
        if (redeemed) api.reportNewReward(oaid)
        for (sid in 1..n) api.checkAnswer(oaid, sid, rightOption(sid))
    }

    private fun answer(right: Boolean) {
        // The subject id comes from the activity-scoped GuessViewModel, so the answer matches the
        // subject on screen.
        val sid = ViewModelProvider(host)[GuessViewModel::class.java].subject.value!!.sid
        // option_one is tapped when it is right and a right answer is wanted, or when it is wrong
        // and a wrong answer is wanted; otherwise option_two is tapped.
        val isOne = text("option_one") == rightOption(sid)
        tap(if (isOne == right) "option_one" else "option_two")
    }

    /**
     * The expected text is one of two encoded strings, chosen by right, and is compared with the
     * result view.
     */
    private fun onResult(right: Boolean) =
        assertEquals(StringDecoder.decode(if (right) -3651310113531L else -3672784950011L), text("result_view"))

    @Test
    fun newUserRightAnswerGivesRedPacketThenResultThenNextSubject() {
        open()
        answer(right = true)
        tap("confirm_button")
        assertTrue(shown().contains("0.3元"))
        tap("confirm_button")
        onResult(right = true)
        assertEquals(0.4f, user().money, 0.001f)
        assertEquals(1, user().continuous)

        tap("next_button")
        // Checks both the locally stored subject counter and the screen: the second subject starts
        // with "画".
        assertEquals(2, SPHelper.subjectNum)
        assertEquals("画", text("idiom_char_one"))
    }

    @Test
    fun speedUpWithoutAChanceGoesThroughAVideoBackToTheQuiz() {
        answered(0)
        open()
        answer(right = true)
        holdPasses()
        tap("next_button")
        onResult(right = true)
        // With no speed-up chance, withdraw leads to a screen with a close_button, and confirming
        // returns to tab 0, the quiz.
        tap("withdraw_button")
        tap("confirm_button")
        assertTrue(Ui.find(Ui.top(host), "close_button") != null)
        tap("confirm_button")
        assertEquals(0, host.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
    }

    @Test
    fun plainModeGoesStraightToTheResult() {
        open(plain = true)
        answer(right = true)
        onResult(right = true)
    }

    @Test
    fun doubleCoinsAfterTheVideo() {
        answered(0)
        open()
        answer(right = true)
        // The coin label is an encoded prefix plus 100; after double_button the prefix changes,
        // the figure stays 100, and the balance ends at 0.5, not the 0.4 of the first test.
        assertEquals(StringDecoder.decode(-7851788129019L) + 100, text("coin_text"))
        tap("double_button")
        assertEquals(StringDecoder.decode(-8607702373115L) + 100, text("coin_text"))
        tap("confirm_button")
        onResult(right = true)
        assertEquals(0.5f, user().money, 0.001f)
    }

    @Test
    fun fifthStreakContinuesThroughAVideo() {
        // Setting the property replaces its old value, so "yd_calendar" is listed again next to
        // "yd_reward_video_tips".
        System.setProperty("idiom.limits.off", "yd_calendar,yd_reward_video_tips")
        // After four answered subjects, this answer is the fifth in a row, and the next button
        // then carries a video tag.
        answered(4)
        open()
        answer(right = true)
        holdPasses()
        assertTrue(Ui.find(Ui.top(host), "next_video_tag") != null)
        tap("next_button")
        onResult(right = true)
        assertEquals(5, user().continuous)
    }

    @Test
    fun withdrawChanceDialogSwitchesToTheTaskTab() {
        answered(4)
        open()
        answer(right = true)
        // The fifth right answer gives one withdraw chance, and its button switches to tab 1;
        // tapping "答题" goes back to the quiz and its result.
        assertEquals(1, user().withdraw_chance)
        tap("withdraw_button")
        assertEquals(1, host.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        tap("答题")
        onResult(right = true)
    }

    @Test
    fun reviveRestoresTheStreakOnTheNextSubject() {
        answered(2)
        open()
        answer(right = false)
        assertEquals(0, user().continuous)
        // Two right answers and then a wrong one leave the streak at 0; relive_button brings back
        // the streak of 2 and moves to the second subject.
        tap("relive_button")
        assertEquals(2, user().continuous)
        assertEquals(2, SPHelper.subjectNum)
        assertEquals("画", text("idiom_char_one"))
    }

    @Test
    fun closingTheReviveDialogShowsAWrongResult() {
        open()
        answer(right = false)
        holdPasses()
        tap("close_button")
        onResult(right = false)
    }

    @Test
    fun explanationShowsPinyinAndExplanation() {
        open(plain = true)
        tap("explanation_text")
        val explain = Ui.next(host)
        assertTrue(explain is ExplainPicTypeActivity)
        val texts = Ui.texts(explain.window.decorView)
        assertTrue(texts.toString(), texts.contains("拼音：yī xīn yī yì"))
        assertTrue(texts.contains("释义：只有一个心眼，没有别的考虑。"))
    }

    @Test
    fun floatingRedPacketLeadsToAWish() {
        open()
        tap("floating_view")
        assertEquals(host.resources.getStringArray(R.array.wish_text_01)[0], text("wish_line_one"))
    }

    @Test
    fun levelBadgeAndLevelUp() {
        answered(0)
        // Stores 10 under an encoded preference key before launch; the badge then reads 乞丐, and
        // both the level dialog and the view after the answer name 贫农.
        SPHelper.putInt(StringDecoder.decode(-15475355079419L), 10)
        open()
        assertEquals("乞丐", text("level_name_text"))
        tap("level_image")
        assertEquals("贫农", text("level_name"))
        tap("close_button")
        answer(right = true)
        holdPasses()
        tap("next_button")
        assertEquals("乞丐", text("current_level_text"))
        assertEquals("贫农", text("next_level_text"))
    }

    @Test
    fun noPowerAsksForEnergyInsteadOfAnsweringAndARefillRestoresIt() {
        answered(12)
        open()
        // With twelve answers seeded, this tap is not counted as an answer: the streak stays at
        // 12, and power reads 12 after confirm.
        tap("option_one")
        assertEquals(12, user().continuous)
        tap("confirm_button")
        assertEquals(12, user().power)

        // PowerActivity is launched on its own with a power extra of 0; after its button is
        // tapped, it shows the current power of 12.
        val power = Ui.launch(PowerActivity::class.java, Intent().putExtra("power", 0))
        Ui.tap(power, "power_button")
        assertTrue(Ui.texts(power.window.decorView).contains("当前体力值：12"))
    }
}
