package com.gartazo.android.utils

import android.content.Context

/** Turns the app's events into its sounds: a sound per kind of tap and dialog, the music while a tab shows. */
object EventTracker {
    @JvmStatic
    val instance get() = this

    fun trackTabShow() = SoundManager.resumeBackground()

    fun trackTabHide() = SoundManager.pauseBackground()

    fun release() = SoundManager.release()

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

    /** Starts the music again after the settings switch turned it on. */
    fun playMusic(context: Context) {
        SoundManager.initialize(context)
        SoundManager.resumeBackground()
    }

    fun stopMusic() = SoundManager.releaseBackground()
}
