/*
 * Runs plain mode's home fragment inside a bare AppCompatActivity and follows it into the idiom,
 * word, character and two-part saying screens. The "idiom.mode" property is set before the
 * fragment is created and cleared after each test. shown waits up to 5 seconds for a view that
 * matches an id or a text, because screen content loads from the server.
 */
package com.gartazo.android.simple

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gartazo.android.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Plain mode's home tab (MainFragment, hosted as MainActivity hosts it) and the learning screens it opens. */
@RunWith(RobolectricTestRunner::class)
class PlainLearningTest {
    private lateinit var home: AppCompatActivity

    @Before
    fun openHomeTab() {
        System.setProperty("idiom.mode", "plain")
        home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commitNow()
    }

    @After
    fun plainModeOff() {
        System.clearProperty("idiom.mode")
    }

    private fun shown(screen: android.app.Activity, idOrText: String) =
        Ui.settle(5000) { Ui.find(Ui.top(screen), idOrText) != null }

    private fun text(screen: android.app.Activity, id: String) = (Ui.find(Ui.top(screen), id) as TextView).text.toString()

    @Test
    fun learnsTwoIdiomsToTheEnd() {
        (Ui.find(Ui.top(home), "input_number") as EditText).setText("1000")
        Ui.tap(home, "idiom_button")
        // An input of 1000 is not accepted: the next activity after home is home itself, so no
        // screen opened.
        assertSame(home, Ui.next(home))

        (Ui.find(Ui.top(home), "input_number") as EditText).setText("2")
        Ui.tap(home, "idiom_button")
        val first = Ui.next(home)
        assertTrue(shown(first, "content_layout"))
        // All four options hold one character each.
        assertEquals(4, listOf("option_one_text", "option_two_text", "option_three_text", "option_four_text")
            .map { text(first, it) }.filter { it.length == 1 }.size)
        // Next finishes the first idiom screen and starts the screen for the second idiom.
        Ui.tap(first, "next_button")
        assertTrue(first.isFinishing)

        val second = Ui.next(first)
        assertTrue(shown(second, "content_layout"))
        assertTrue(Ui.texts(Ui.top(second)).contains("第 2 题"))
        // On the last of the two idioms, "完成" finishes the screen and starts no other.
        Ui.tap(second, "完成")
        assertTrue(second.isFinishing)
        assertSame(second, Ui.next(second))
    }

    @Test
    fun aFailedIdiomLoadIsRetried() {
        // Nothing is expected to listen on port 1 of the loopback address, so the first load fails
        // and a retry text shows instead of content.
        System.setProperty("idiom.api.base", "http://127.0.0.1:1/")
        Ui.tap(home, "idiom_button")
        val screen = Ui.next(home)
        assertTrue(shown(screen, "retry_text"))
        assertNull(Ui.find(Ui.top(screen), "content_layout"))

        // After Ui.startServer, tapping retry loads the first idiom.
        Ui.startServer()
        Ui.tap(screen, "retry_text")
        assertTrue(shown(screen, "content_layout"))
        assertTrue(Ui.texts(Ui.top(screen)).contains("第 1 题"))
    }

    @Test
    fun listsWordsCharactersAndSayingsAndOpensADetail() {
        Ui.tap(home, "word_button")
        val words = Ui.next(home)
        assertTrue(shown(words, "勤奋"))
        // The word list shows single characters next to two-character words.
        assertTrue(Ui.texts(Ui.top(words)).containsAll(listOf("温", "暖", "宁静")))
        Ui.tap(words, "勤奋")
        assertEquals("勤奋", text(Ui.next(words), "word_text"))

        Ui.tap(home, "char_button")
        val chars = Ui.next(home)
        assertTrue(shown(chars, "马"))
        // The character list also shows traditional forms as text.
        assertNotNull(Ui.find(Ui.top(chars), "繁体字：龍"))
        Ui.tap(chars, "马")
        assertEquals("马", text(Ui.next(chars), "word_text"))

        Ui.tap(home, "two_part_button")
        val sayings = Ui.next(home)
        assertTrue(shown(sayings, "外甥打灯笼"))
        assertTrue(Ui.texts(Ui.top(sayings)).containsAll(listOf("照舅（照旧）", "芝麻开花")))
    }
}
