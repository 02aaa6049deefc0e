/*
 * Checks two sets of rules without the UI. The first is the level table that maps a score to a
 * tier name and a drawable. The second is how GuessViewModel spends power on answers and gets it
 * back from a refill. The view-model results arrive through LiveData and callbacks, so each step
 * waits with Ui.settle, up to 3 seconds, instead of reading the value at once.
 */
package com.gartazo.android.fragment

import com.gartazo.android.R
import com.gartazo.android.Ui
import com.gartazo.android.net.model.AnswerChecker
import com.gartazo.android.utils.EllipsisUtil
import com.gartazo.android.utils.getLevelPair
import com.gartazo.android.vm.GuessViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizRulesTest {

    @Test
    fun levelTableHasSixteenTiersFromBeggarToJadeEmperor() {
        // A negative score falls into the first tier, and the first two tiers split between 9 and
        // 10; passing true selects the big drawable of a tier.
        assertEquals("乞丐" to R.drawable.level_01, EllipsisUtil.levelInfo(-1))
        assertEquals("乞丐", EllipsisUtil.levelInfo(9).first)
        assertEquals("贫农" to R.drawable.level_big_02, EllipsisUtil.levelInfo(10, true))
        assertEquals("皇帝", EllipsisUtil.levelInfo(8999).first)
        assertEquals("玉皇大帝" to R.drawable.level_16, getLevelPair(9000))
        // Every score from 0 to 10000 is mapped, and the distinct names are counted, which shows
        // that exactly sixteen tiers can be reached in that range.
        val names = (0..10000).map { EllipsisUtil.levelInfo(it).first }.distinct()
        assertEquals(16, names.size)
    }

    @Test
    fun answersCountAgainstPowerUntilARefill() {
        // The nanoTime suffix makes each run a new user on the server.
        val oaid = "rules-" + System.nanoTime()
        val model = GuessViewModel()
        model.loadSubject(oaid, 1)
        Ui.settle(3000) { model.userInfo.value != null }
        // Options are numbered from 1, and subject 1 has two of them: if the first is "义", option
        // 2 is right, otherwise option 1.
        val rightOption = if (model.subject.value!!.option[0] == "义") 2 else 1

        // Turns the callback-based checkAnswer into a blocking call; it returns null if the
        // callback passes null or does not fire within 3 seconds.
        fun check(option: Int): AnswerChecker? {
            var result: AnswerChecker? = null
            var done = false
            model.checkAnswer(oaid, option) { result = it; done = true }
            Ui.settle(3000) { done }
            return result
        }

        val right = check(rightOption)!!
        assertTrue(right.result)
        assertEquals(1, right.continuous)
        assertEquals(100, right.coin)
        // 3 - rightOption picks the other option: 1 becomes 2, and 2 becomes 1.
        val wrong = check(3 - rightOption)!!
        assertFalse(wrong.result)
        assertEquals(0, wrong.continuous)
        // After one right answer and one wrong answer, power reads 10; ten more answers bring it
        // to 0, and after that checkAnswer hands back no result.
        Ui.settle(3000) { model.userInfo.value!!.power == 10 }
        assertEquals(10, model.userInfo.value!!.power)

        repeat(10) { check(rightOption) }
        Ui.settle(3000) { model.userInfo.value!!.power == 0 }
        assertEquals(0, model.userInfo.value!!.power)
        assertNull(check(rightOption))

        // The callback only sets a flag, so the wait also needs power to reach 12, because the
        // LiveData may update after the callback.
        var refilled = false
        model.receiveEnergy(oaid) { refilled = true }
        Ui.settle(3000) { refilled && model.userInfo.value!!.power == 12 }
        assertEquals(12, model.userInfo.value!!.power)
    }
}
