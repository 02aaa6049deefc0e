/*
 * Runs the quiz service's HTTP client against a local QuizServer stub and checks the answer rules
 * and the withdraw rules through real calls. Before each test, startServer starts the stub, stores
 * its base URL in the "idiom.api.base" property and builds a new service. The rightOption helper
 * gets the full answer from getSubjectDetail, so the tests never hard-code answers. Each test
 * passes its own oaid as the user key.
 */
package com.gartazo.android.api

import com.gartazo.android.IdiomApp
import com.gartazo.android.net.model.Subject
import com.gartazo.stub.QuizServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DictionaryApiTest {
    private lateinit var api: DictionaryApi.DictionaryService

    @Before
    fun startServer() {
        // Port 0 is passed to start, and the returned string becomes the base URL; the property is
        // set before createService so the service is built against this stub.
        System.setProperty("idiom.api.base", QuizServer.start(0))
        api = DictionaryApi.createService()
    }

    @Test
    fun servesSubjectAndTellsRightFromWrongAnswer() = runBlocking {
        val subject = api.getSubject("answer-test", 1).data
        assertEquals(4, subject.subject.size)
        assertEquals(2, subject.option.size)
        val right = rightOption("answer-test", subject)
        // The wrong option is whichever of the two options differs from the right one.
        val wrong = subject.option.first { it != right }

        assertFalse(api.checkAnswer("answer-test", subject.sid, wrong).data.result)
        assertTrue(api.checkAnswer("answer-test", subject.sid, right).data.result)
    }

    @Test
    fun withdrawIsRefusedUnderFullProgressFailsOverBalanceAndPassesWithinIt() = runBlocking {
        val oaid = "withdraw-test"
        val unfinished = api.getTaskList(oaid).data.task.first()
        // A nonzero code means the server refused the request; no subject has been answered yet,
        // so the first task is not at full progress.
        assertNotEquals(0, api.applyWithdraw(oaid, unfinished.money).code)

        // Five right answers must leave one finished task costing more than the balance and one
        // costing no more than it, as the two first calls below require.
        for (sid in 1..5) {
            api.checkAnswer(oaid, sid, rightOption(oaid, api.getSubject(oaid, sid).data))
        }
        val info = api.getTaskList(oaid).data
        val overBalance = info.task.first { it.progress >= 100f && it.money > info.money }
        val withinBalance = info.task.first { it.progress >= 100f && it.money <= info.money }
        assertNotEquals(0, api.applyWithdraw(oaid, overBalance.money).code)
        assertEquals(0, api.applyWithdraw(oaid, withinBalance.money).code)

        // The balance drops by exactly the withdrawn amount, within 0.001 for float rounding; for
        // example 0.5 minus 0.3 leaves 0.2.
        assertEquals(info.money - withinBalance.money, api.getUserInfo(oaid).data.money, 0.001f)
        assertEquals(withinBalance.money, api.getWithdrawLog(oaid).data.single().money, 0.001f)
    }

    private suspend fun rightOption(oaid: String, subject: Subject): String {
        val answer = api.getSubjectDetail(oaid, subject.sid).data.answer
        // The "?" marks the blank in the four-character subject, and the detail's answer holds the
        // whole idiom, so the character at that index is the option to pick.
        return answer[subject.subject.indexOf("?")].toString()
    }
}
