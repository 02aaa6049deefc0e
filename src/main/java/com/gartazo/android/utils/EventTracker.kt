package com.gartazo.android.utils

import android.content.Context
import com.gartazo.android.IdiomApp

/** Turns the app's events into its sounds: a sound per kind of tap and dialog, the music while a tab shows. */
object EventTracker {
    /** Set when MainActivity, going, released the sounds: the next main screen's tab builds them again. */
    private var released = false

    private fun sounds(): SoundManager {
        if (released) SoundManager.initialize(IdiomApp.instance)
        released = false
        return SoundManager
    }

    fun trackTabShow() = sounds().resumeBackground()

    fun trackTabHide() = sounds().pauseBackground()

    fun release() {
        SoundManager.release()
        released = true
    }

    fun trackClick() = SoundManager.playBtnNormal()

    fun trackDialogConfirm() = SoundManager.playBtnNormal()

    fun trackAnswerSubmit() = SoundManager.playBtnAnswer()

    fun trackRightShow() = SoundManager.playDialogAnswerRight()

    fun trackReliveShow() = SoundManager.playDialogAnswerWrong()

    fun trackFirstSubjectShow() = SoundManager.playDialogFirstQuestion()

    fun trackFreshManShow() = SoundManager.playDialogFreshman()

    fun trackRedpackShow() = SoundManager.playDialogMoneyReach()

    fun trackUpgradeShow() = SoundManager.playDialogMoneyReach()

    fun trackWithdrawSucceedShow() = SoundManager.playDialogWithdrawChance()

    fun trackWithdrawFailShow() = SoundManager.playDialogWithdrawFail()

    fun trackJumpPage() = SoundManager.playPagerAnswerFinish()

    fun trackNextClick() = SoundManager.playPagerAnswerFinish()

    /** Builds the sounds anew (the old ones let go) and starts the music: the settings switch turned it on. */
    fun playMusic(context: Context) {
        SoundManager.release()
        SoundManager.initialize(context.applicationContext)
        released = false
        SoundManager.resumeBackground()
    }

    fun stopMusic() = SoundManager.releaseBackground()
}
