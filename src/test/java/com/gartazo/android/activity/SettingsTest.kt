/*
 * Tests the settings page and the app's entry points from outside the tabs. Before each test,
 * MineFragment is hosted alone in a bare AppCompatActivity, and the settings page is opened
 * through its button. Each page a tap leads to is then followed with Ui.next. Plain mode is set
 * before every test and cleared after it; the tests that need the default mode clear it themselves
 * first. Sounds, the widget and ad reports are reached directly: the sound pool through reflection
 * on SoundManager, the widget through the AppWidgetManager shadow, and ad reports through
 * DictionaryApi and the server.
 */
package com.gartazo.android.activity

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.media.SoundPool
import android.provider.CalendarContract
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.Ui
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.fragment.MineFragment
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.utils.isInsideAdPermitted
import com.gartazo.view.VideoWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings page as the "mine" tab opens it, the sounds, ad reports, and the system's ways into the app (widget, deep link). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set by openMineTab before every test; openSettings taps inside it and Ui.next reads what it
     * started.
     */
    private lateinit var mine: AppCompatActivity

    @Before
    fun openMineTab() {
        // Set before the fragment is created, so the fragment reads plain mode.
        System.setProperty("idiom.mode", "plain")
        mine = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow makes the fragment's views exist before the first tap.
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
    }

    @After
    fun plainModeOff() {
        System.clearProperty("idiom.mode")
    }

    private fun openSettings(): Activity {
        Ui.tap(mine, "setting_button")
        return Ui.next(mine)
    }

    @Test
    fun feedbackNeedsAMessageAndIsSent() {
        val settings = openSettings()
        Ui.tap(settings, mine.getString(R.string.feedback))
        val feedback = Ui.next(settings)
        Ui.tap(feedback, "submit_button")
        // An empty message only shows the "empty feedback" toast, and the page stays open.
        assertEquals("empty feedback", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        (Ui.find(Ui.top(feedback), "content_edit") as EditText).setText("字再大一点")
        Ui.tap(feedback, "submit_button")
        // With text, the toast changes to the sent string and the page finishes.
        assertEquals(mine.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun musicSwitchIsRemembered() {
        val settings = openSettings()
        // Each tap flips music_open. The default passed to each read is the opposite of the value
        // expected, so the asserts prove a stored value and not the default.
        Ui.tap(settings, "music_switch")
        assertFalse(SPHelper.getBoolean("music_open", true))
        Ui.tap(settings, "music_switch")
        assertTrue(SPHelper.getBoolean("music_open", false))
    }

    @Test
    fun leavingBaseModeClosesSettingsForARestartInAdMode() {
        System.clearProperty("idiom.mode")
        // base_fun_open set to true in "permission_lib" is what makes isInsideAdPermitted false
        // before the switch is touched.
        val prefs = mine.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("base_fun_open", true).commit()
        assertFalse(isInsideAdPermitted())
        val settings = openSettings()
        Ui.tap(settings, "基本功能模式")
        val reset = Ui.next(settings)
        assertTrue("基本功能模式" in Ui.texts(Ui.top(reset)))
        Ui.tap(reset, "open_switch")
        // Flipping open_switch and leaving through the title bar's left image finishes the page
        // with a result code.
        Ui.tap(reset, "title_left_image")
        assertTrue(reset.isFinishing)

        // The two activities are separate controllers, so the page's result is handed to settings
        // by hand; settings then finishes with RESULT_OK and the ad check turns true.
        shadowOf(settings).receiveResult(reset.intent, shadowOf(reset).resultCode, null)
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertTrue(isInsideAdPermitted())
    }

    @Test
    fun calendarReminderIsAddedDaily() {
        System.clearProperty("idiom.mode") // the reminder is offered where the calendar limit allows it
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The calendar query answers with one calendar whose _id is 3, and the inserted event must
        // carry that id.
        val resolver = shadowOf(mine.contentResolver)
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf("_id"))
            setResults(arrayOf(arrayOf<Any>(3L)))
        })
        val settings = openSettings()
        Ui.tap(settings, "成语学习—日历提醒")
        val calendar = Ui.next(settings)
        // The add button inserts a daily repeating event and a reminder through the content
        // resolver, and the page then shows the added text formatted with "20:00".
        Ui.tap(calendar, "add_button")

        val event = resolver.insertStatements.first { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        assertEquals(3L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("FREQ=DAILY", event.getAsString(CalendarContract.Events.RRULE))
        assertTrue(resolver.insertStatements.any { it.uri == CalendarContract.Reminders.CONTENT_URI })
        assertTrue(Ui.texts(Ui.top(calendar)).contains(mine.getString(R.string.calendar_added, "20:00")))
    }

    @Test
    fun soundsStopOnceReleasedUntilTheNextMainScreen() {
        // soundPool is a private static field on SoundManager, read through reflection so the
        // shadow can tell which sounds were played.
        val pool = SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(null) as SoundPool
        EventTracker.trackClick()
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.btn_normal))
        shadowOf(pool).clearPlayed()
        // After release, a click plays nothing on the pool read above.
        EventTracker.release()
        EventTracker.trackClick()
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.btn_normal))

        EventTracker.trackTabShow() // the next main screen brings them back
        // Read again because the pool in use after trackTabShow may be a new object.
        val again = SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(null) as SoundPool
        EventTracker.trackClick()
        assertTrue(shadowOf(again).wasResourcePlayed(R.raw.btn_normal))
    }

    @Test
    fun widgetOpensTheMainScreenOnItsTab() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget's view comes from widget_video; clicking video_lay starts an activity whose
        // link has the "idiom" scheme.
        val id = widgets.createWidget(VideoWidgetProvider::class.java, R.layout.widget_video)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.video_lay).performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals("idiom", link.data?.scheme)

        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        val splash = Ui.next(deeplink) // a cold start: the splash gets the id and logs in first
        assertTrue(splash is SplashActivity)
        // A non-empty OAID shows the splash obtained the id before moving on.
        assertTrue(IdiomApp.instance.OAID.isNotEmpty())
        val main = shadowOf(splash).nextStartedActivity
        assertEquals("com.gartazo.android.activity.MainActivity", main.component?.className)
        // Index 1 is the tab the widget's link asks the main screen to open.
        assertEquals(1, main.getIntExtra("current_index", -1))
        assertTrue(deeplink.isFinishing)
    }

    @Test
    fun adEventsAreReported() = runBlocking {
        System.clearProperty("idiom.mode")
        // A known id, so that the server's count for this id can be asked for afterwards.
        IdiomApp.instance().setOAID("ad-report-test")
        AdHelper.loadTemplateAd(FrameLayout(mine))
        Ui.settle(2000)
        // Reporting a "probe" event under the same id returns the server's count for that id,
        // expected to be 2 after the ad load and the 2 s settle.
        val counted = DictionaryApi.createService().reportEvent("ad-report-test", "probe", null).data as Map<*, *>
        assertEquals(2.0, counted["count"])
    }
}
