/*
 * Plays short sound effects from one SoundPool and loops background music in one MediaPlayer.
 * initialize must run first: it builds the pool, starts loading each effect under a string key and
 * creates the player, and release or releaseBackground tears them down. Every play, resume and
 * pause call checks AdConfig.isSoundAllowed() and the music_open flag before touching the shared
 * pool or player.
 */
package com.gartazo.android.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool

import com.gartazo.android.R

object SoundManager {

    /**
     * Null before initialize and after release, so the safe calls make effect playback do nothing
     * then.
     */
    private var soundPool: SoundPool? = null
    /**
     * Maps a key to the sample ID from SoundPool.load; a repeat initialize overwrites each entry
     * with the new pool's ID.
     */
    private val soundIds = HashMap<String, Int>()
    private var backgroundPlayer: MediaPlayer? = null
    /**
     * Read from SPHelper only in initialize, with true when nothing is stored; it gates both
     * effects and background music.
     */
    private var musicOpen: Boolean = true

    fun initialize(context: Context) {
        // At most two effect streams play at once, so a third play call makes the pool stop one of
        // the running streams.
        soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            .build()

        soundPool?.let {
            // load returns the sample ID at once but loads asynchronously, so a play call made
            // right after initialize may be silent until loading finishes.
            soundIds["btn_answer"] = it.load(context, R.raw.btn_answer, 1)
            soundIds["btn_normal"] = it.load(context, R.raw.btn_normal, 1)
            soundIds["dialog_answer_right"] = it.load(context, R.raw.dialog_answer_right, 1)
            soundIds["dialog_answer_wrong"] = it.load(context, R.raw.dialog_answer_wrong, 1)
            soundIds["dialog_first_question"] = it.load(context, R.raw.dialog_first_question, 1)
            soundIds["dialog_freshman"] = it.load(context, R.raw.dialog_freshman, 1)
            soundIds["dialog_money_reach"] = it.load(context, R.raw.dialog_money_reach, 1)
            soundIds["dialog_withdraw_chance"] = it.load(context, R.raw.dialog_withdraw_chance, 1)
            soundIds["dialog_withdraw_fail"] = it.load(context, R.raw.dialog_withdraw_fail, 1)
            soundIds["pager_answer_finish"] = it.load(context, R.raw.pager_answer_finish, 1)

            it.setOnLoadCompleteListener { soundPool, sampleId, status ->
                onSoundLoaded(soundPool, sampleId, status)
            }
        }


        createBackgroundPlayer(context)
        musicOpen = SPHelper.getBoolean("music_open", true)
    }

    private fun onSoundLoaded(soundPool: SoundPool, sampleId: Int, status: Int) {

    }

    private fun createBackgroundPlayer(context: Context, callback: (() -> Unit)? = null) {
        // MediaPlayer.create returns an already prepared player, so resumeBackground can call
        // start on it directly; looping keeps the music going until pause or releaseBackground.
        val player = MediaPlayer.create(context, R.raw.background)
        player.isLooping = true
        player.setOnPreparedListener {
            callback?.invoke()
        }
        backgroundPlayer = player
    }

    /**
     * 恢复背景音乐
     */
    fun resumeBackground() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            // Comparing with false means a null player, before initialize or after
            // releaseBackground, skips start, as does a player already playing.
            if (backgroundPlayer?.isPlaying == false) {
                backgroundPlayer?.start()
            }
        }
    }

    /**
     * 暂停背景音乐
     */
    fun pauseBackground() {
        // Pausing passes the same two checks as resuming, so with either one false the player is
        // left as it is.
        if (AdConfig.isSoundAllowed() && musicOpen) {
            if (backgroundPlayer?.isPlaying == true) {
                backgroundPlayer?.pause()
            }
        }
    }

    /**
     * 答题按钮音效
     */
    fun playBtnAnswer() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["btn_answer"]?.let {
                // Plays at full left and right volume with priority 0, no loop and rate 1.0; each
                // other effect method makes the same call with its own key.
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 普通按钮音效
     */
    fun playBtnNormal() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["btn_normal"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 回答正确
     */
    fun playDialogAnswerRight() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_answer_right"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 回答错误
     */
    fun playDialogAnswerWrong() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_answer_wrong"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 首题弹窗音效
     */
    fun playDialogFirstQuestion() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_first_question"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 新人弹窗弹出声音
     */
    fun playDialogFreshman() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_freshman"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 零钱金额达到弹窗音效
     */
    fun playDialogMoneyReach() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_money_reach"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 提现失败弹窗音效
     */
    fun playDialogWithdrawFail() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_withdraw_fail"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 提现机会弹窗音效
     */
    fun playDialogWithdrawChance() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["dialog_withdraw_chance"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 答题结束界面弹出声音
     */
    fun playPagerAnswerFinish() {
        if (AdConfig.isSoundAllowed() && musicOpen) {
            soundIds["pager_answer_finish"]?.let {
                soundPool?.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    fun release() {
        // Drops the pool and the background player, so play and background calls do nothing
        // until initialize runs again.
        soundPool?.release()
        soundPool = null
        releaseBackground()
    }

    /**
     * Stops before releasing, then clears the field so later resume or pause calls find null and
     * do nothing.
     */
    fun releaseBackground() {
        backgroundPlayer?.apply {
            stop()
            release()
        }
        backgroundPlayer = null
    }


}
