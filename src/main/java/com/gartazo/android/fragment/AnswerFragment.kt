/*
 * Runs a two-option idiom quiz screen: it asks the activity-shared GuessViewModel for a subject,
 * fills the four idiom characters, pinyin, explanation and both options as LiveData arrive, and
 * sends the tapped option back through checkAnswer. The answer callback bumps a stored answer
 * counter and then picks a dialog flow (reward, new-user red packet, withdraw, relive) when
 * isInsideAdPermitted is set, or goes straight to the finish screen otherwise. Dialog buttons lead
 * into rightJump or wrongJump, which request the next subject number and navigate with a boolean
 * argument. A floating view animated across the screen opens an interstitial ad and then a
 * rotating wish dialog.
 */
package com.gartazo.android.fragment

import lib.text.strings.StringDecoder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.AppBaseActivity
import com.gartazo.android.activity.ExplainPicTypeActivity
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.databinding.DialogDoubleSucceedCoinBinding
import com.gartazo.android.databinding.DialogFirstSubjectBinding
import com.gartazo.android.databinding.DialogFreshManBinding
import com.gartazo.android.databinding.DialogGongxifacaiBinding
import com.gartazo.android.databinding.DialogHappyRedpackBinding
import com.gartazo.android.databinding.DialogLevelBinding
import com.gartazo.android.databinding.DialogReliveBinding
import com.gartazo.android.databinding.DialogRight02Binding
import com.gartazo.android.databinding.DialogRight03Binding
import com.gartazo.android.databinding.DialogRightBinding
import com.gartazo.android.databinding.DialogWithChangeBinding
import com.gartazo.android.databinding.FragmentQuestionAnswerBinding
import com.gartazo.android.net.model.DoubleCoin
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.EllipsisUtil
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.isInsideAdPermitted
import com.gartazo.android.utils.isRewardVideoOpen
import com.gartazo.android.utils.posMbScreenLImgRText
import com.gartazo.android.vm.GuessViewModel
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

import kotlinx.coroutines.delay

/**
 * Declares BaseViewModel as its own view model type, but reads all quiz data from answerModel.
 */
class AnswerFragment : BaseFragment<FragmentQuestionAnswerBinding, BaseViewModel>(R.layout.fragment_question_answer) {

    /**
     * Scoped to the host activity, so the finish screen and this fragment read the same subject
     * and user LiveData.
     */
    private val answerModel: GuessViewModel by activityViewModels()
    /**
     * Stays true until the first subject arrives; initView requests a subject only while it is
     * true, so re-running initView on the same fragment instance does not request it again.
     */
    private var needsSubject = true
    /**
     * Holds the option last tapped (1 or 2) or 0 after a user-info update; setOptionBackground
     * reads it to decide which button to colour.
     */
    private var optionMode = 0
    /**
     * Counts correct answers for the life of this fragment instance and is never reset; only its
     * remainder mod 3 is used, to rotate the reward dialogs.
     */
    private var correctCount = 0

    /**
     * Its parity picks which wish text array showWishDialog uses; that dialog increments it each
     * time it is shown.
     */
    private var wishCount: Int = 0

    fun getWishCount(): Int {
        return wishCount
    }

    fun setWishCount(count: Int) {
        this.wishCount = count
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (needsSubject) {
            answerModel.loadSubject(IdiomApp.instance.OAID, SPHelper.subjectNum)
        }
        // Every user-info update also clears optionMode and both option backgrounds, so the right
        // or wrong colouring set after an answer lasts only until the next update.
        answerModel.userInfo.observe(this) { info ->
            dataBinding.correctText.text = StringDecoder.decode(-9677149229819L) + info.correct
            dataBinding.continuousText.text = StringDecoder.decode(-9694329099003L) + info.continuous
            updateProgress(info.continuous)
            optionMode = 0
            resetOptionBackgrounds()
        }
        answerModel.subject.observe(this) { subject ->
            needsSubject = false
            dataBinding.subjectTitle.text = StringDecoder.decode(-9741573739259L) + subject.sid + StringDecoder.decode(-9754458641147L)
            // Requires subject.subject to have at least four entries and subject.option at least
            // two; a shorter list throws IndexOutOfBoundsException inside the observer.
            dataBinding.idiomCharOne.text = subject.subject[0]
            dataBinding.idiomCharTwo.text = subject.subject[1]
            dataBinding.idiomCharThree.text = subject.subject[2]
            dataBinding.idiomCharFour.text = subject.subject[3]
            dataBinding.pinyinText.text = StringDecoder.decode(-9767343543035L) + subject.pinyin
            // The 270 dp width is converted to pixels with the system display metrics before
            // EllipsisUtil fits the explanation text into it.
            dataBinding.explanationText.text = EllipsisUtil.ellipsize(dataBinding.explanationText, subject.explanation, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270f, Resources.getSystem().displayMetrics))
            dataBinding.optionOne.text = subject.option[0]
            dataBinding.optionTwo.text = subject.option[1]
            if (isInsideAdPermitted) {
                // Level info is looked up with sid - 1 here, while showLevelDialog passes sid
                // itself; for sid 3 the page shows rank 2 and the dialog shows rank 3.
                val levelRank = subject.sid - 1
                dataBinding.levelNameText.text = EllipsisUtil.levelInfo(levelRank).first
                dataBinding.levelImage.setImageResource(EllipsisUtil.levelInfo(levelRank).second)
            }
        }

        // The two options send 1 and 2, which submitAnswer stores in optionMode before checking
        // the answer.
        dataBinding.optionOne.setOnClickListener { _ ->
            submitAnswer(1)
        }

        dataBinding.optionTwo.setOnClickListener { _ ->
            submitAnswer(2)
        }
        // A maximum of 5 matches the clamp in updateProgress, so a full bar means a streak of five
        // or more.
        dataBinding.continuousProgress.max = 5
        dataBinding.progressText.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.continuousProgress.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.lotteryTip.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.rewardPanel.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.adPlaceholder.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE

        dataBinding.progressText.setOnClickListener { _ ->
            val value = answerModel.userInfo.value
            // More than one withdraw chance switches to tab 1; a value of 1 or less, or a missing
            // userInfo (treated as 0), opens the speed-withdraw dialog instead.
            if ((value?.withdraw_chance ?: 0) > 1) {
                (requireActivity() as? MainActivity)?.selectTab(1)
            } else {
                (requireActivity() as? MainActivity)?.showSpeedWithdrawDialog()
            }
        }

        // sid is passed as null if no subject has loaded yet.
        dataBinding.explanationText.setOnClickListener { _ ->
            ExplainPicTypeActivity.start(requireContext(), answerModel.subject.value?.sid)
        }
        dataBinding.levelImage.setOnClickListener { _ ->
            showLevelDialog()
        }

        // Reads the counter that submitAnswer's callback increments after every answer, so this
        // value reflects answers given before the view was built.
        val answerCount = SPHelper.getInt(StringDecoder.decode(-7194658132731L))
        if (isInsideAdPermitted) {
            AdHelper.preloadTemplateAd(requireContext())

            activity?.let { AdHelper.preloadInterstitial(it) }

            // Starts the float only after the first-subject dialog has already been seen (flag
            // stored false) and the count is a multiple of 9, such as 0, 9 or 18. On a fresh
            // install the flag defaults to true, so this is skipped and the dialog path below
            // starts the float instead.
            if (!SPHelper.getBoolean(StringDecoder.decode(-8152435839739L), true) && answerCount%9 == 0) {
                startFloatAnimation()
            }
            // At counts 0, 7, 14 and so on the placeholder stays visible and no template ad is
            // launched; at any other count, for example 15, the ad is launched into adContainer
            // and the placeholder is hidden.
            if (answerCount%7 == 0) {
                dataBinding.adPlaceholder.visibility = View.VISIBLE
            } else {
                AdHelper.launchTemplateAd(dataBinding.adContainer, posMbScreenLImgRText)
                dataBinding.adPlaceholder.visibility = View.GONE
            }
        }
        // showFirstSubjectDialog returns early whenever the flag is already false, so the callback
        // runs only after that dialog is dismissed; together with the check above, each initView
        // starts the float at most once.
        showFirstSubjectDialog {
            startFloatAnimation()
        }
    }

    private fun submitAnswer(option: Int) {
        EventTracker.trackAnswerSubmit()
        // With zero power the energy dialog opens and the method returns before optionMode is set;
        // if userInfo is still null, the check is skipped and the answer is sent.
        answerModel.userInfo.value?.let { user ->
            if (user.power == 0) {
                (requireActivity() as? AppBaseActivity<*, *>)?.showEnergyDialog()
                return
            }
        }
        // Set before the asynchronous check so that setOptionBackground, running in the callback,
        // colours the button that was tapped.
        optionMode = option
        answerModel.checkAnswer(IdiomApp.instance.OAID, option) { result ->
            SPHelper.putInt(StringDecoder.decode(-7194658132731L), SPHelper.getInt(StringDecoder.decode(-7194658132731L)) + 1)
            // A null result refreshes the user's answer state and reloads the current subject
            // number; no background, progress or dialog change follows.
            if (null == result) {
                answerModel.refreshAnswer(IdiomApp.instance.OAID)
                answerModel.loadSubject(IdiomApp.instance.OAID, SPHelper.subjectNum)
                return@checkAnswer
            }
            if (result.result) {
                correctCount += 1
                if (isInsideAdPermitted) {
                    // The new-user dialog wins only while the user is marked new and its flag is
                    // still at its default true; showFreshManDialog clears the flag when shown, so
                    // this branch fires at most once per install.
                    if (answerModel.userInfo.value?.new == 1 && SPHelper.getBoolean(StringDecoder.decode(-15531189654267L), true)) {
                        showFreshManDialog()
                    } else if (result.withdraw) {
                        showWithChangeDialog(result.continuous)
                    } else {
                        // correctCount is incremented first, so the first correct answer (1) gets
                        // showRight02Dialog, the second (2) gets showRight03Dialog and the third
                        // (0) gets showRightDialog, then the cycle repeats.
                        when (correctCount % 3)  {
                            0 -> {
                                showRightDialog(result.continuous, result.coin)
                            }
                            1 -> showRight02Dialog(result.continuous, result.coin)
                            2 -> showRight03Dialog(result.continuous, result.coin)
                        }
                    }
                } else {
                    // Without ad permission, a correct answer skips every dialog and goes to the
                    // finish screen with true.
                    rightJump()
                }
            } else {
                if (isInsideAdPermitted) {
                    showReliveDialog()
                } else {
                    wrongJump()
                }
            }
            // These run right after a dialog is shown, not after it closes, so the highlight and
            // streak bar update behind the dialog.
            setOptionBackground(result.result)
            updateProgress(result.continuous)
        }
    }

    /**
     * Clamps the bar to 5 and words the tip by the raw streak: 3 shows the lottery tip with 2
     * remaining, while 7 fills the bar and shows the congratulation text.
     */
    private fun updateProgress(progress: Int) {
        dataBinding.continuousProgress.progress = if (progress <= 5) progress else 5
        dataBinding.lotteryTip.text = if (progress < 5) getString(R.string.lottery_tip, 5 - progress) else getString(R.string.conglation_reward)
        // The label is built from the clamped bar value, so a streak of 7 still reads as 5.
        dataBinding.progressText.text = dataBinding.continuousProgress.progress.toString() + StringDecoder.decode(-7495305843451L)
    }

    private fun setOptionBackground(isCorrect: Boolean) {
        // Any optionMode other than 1, including 0, colours optionTwo.
        if (optionMode == 1) {
            dataBinding.optionOne.setBackgroundResource(if (isCorrect) R.drawable.answer_right_bg else R.drawable.answer_wrong_bg)
        } else {
            dataBinding.optionTwo.setBackgroundResource(if (isCorrect) R.drawable.answer_right_bg else R.drawable.answer_wrong_bg)
        }
    }

    /**
     * Makes the floating view visible and moves it with two property animators played together for
     * ten seconds, hiding it again when the set ends.
     */
    private fun startFloatAnimation() {
        dataBinding.floatingView.clearAnimation()
        dataBinding.floatingView.invalidate()
        dataBinding.floatingView.visibility = View.VISIBLE
        // A tap hides the view and shows an interstitial; the wish dialog opens only from the ad's
        // completion callback.
        dataBinding.floatingView.setOnClickListener { _ ->
            dataBinding.floatingView.visibility = View.GONE
            activity?.let { AdHelper.launchInterstitialAd(it) { showWishDialog() } }
        }
        val width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val height = Resources.getSystem().displayMetrics.heightPixels
        // The horizontal move runs from 20 sp left of the origin (converted by toPx) to the full
        // screen width, so the view leaves the screen on the right.
        val horizontalMove = ObjectAnimator.ofFloat(dataBinding.floatingView, StringDecoder.decode(-8848220541691L), -20f.toPx(), width)
        horizontalMove.repeatMode = ValueAnimator.REVERSE
        val verticalMove = ObjectAnimator.ofFloat(dataBinding.floatingView, StringDecoder.decode(-9075853808379L), 50f.toPx(), -60f.toPx())
        verticalMove.repeatMode = ValueAnimator.RESTART
        // Duration set on the AnimatorSet applies to both child animators, so the horizontal and
        // vertical moves finish together after 10000 ms.
        val animatorSet = AnimatorSet().apply {
            duration = 10000
            playTogether(verticalMove, horizontalMove)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    dataBinding.floatingView.visibility = View.VISIBLE
                }
                // Ending hides the view, while cancelling leaves its visibility as it was.
                override fun onAnimationEnd(animation: Animator) {
                    dataBinding.floatingView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animatorSet.start()

    }

    private fun resetOptionBackgrounds() {
        dataBinding.optionOne.setBackgroundResource(R.drawable.answer_bg)
        dataBinding.optionTwo.setBackgroundResource(R.drawable.answer_bg)
    }

    /**
     * Shows the introductory dialog once per install: it returns early if the stored flag is
     * already false, if ads are not permitted, or if the fragment is detached, and in all those
     * cases the callback is never invoked.
     */
    private fun showFirstSubjectDialog(callback: (() -> Unit)?) {
        if (!SPHelper.getBoolean(StringDecoder.decode(-8152435839739L), true)) {
            return
        }
        if (!isInsideAdPermitted) {
            return
        }
        if (!isAdded || null == activity ) {
            return
        }

        EventTracker.trackFirstSubjectShow()
        BaseDialog<DialogFirstSubjectBinding>(requireActivity(), R.layout.dialog_first_subject).apply {

            dialogBinding.confirmButton.setOnClickListener {
                EventTracker.trackDialogConfirm()
                dismiss()
            }
            dialogBinding.closeButton.setOnClickListener {
                dismiss()
            }
            // The flag is written when the dialog is shown, not on confirm, so closing it still
            // counts as seen.
            setOnShowListener{
                SPHelper.putBoolean(StringDecoder.decode(-8152435839739L), false)
            }
            // Both buttons dismiss, so the callback runs after either confirm or close.
            setOnDismissListener { callback?.invoke() }
        }.show()
    }

    /**
     * launchWhenResumed defers the block until the fragment is resumed, for example after an ad
     * activity returns. The block requests subject number subjectNum + 1 before navigating to the
     * finish screen with a true argument.
     */
    private fun rightJump() {
        lifecycleScope.launchWhenResumed {
            EventTracker.trackJumpPage()
            answerModel.loadSubject(IdiomApp.instance.OAID, SPHelper.subjectNum + 1)
            findNavController().navigate(R.id.answer_finish_fragment, bundleOf(StringDecoder.decode(-3612655407867L) to true))
        }
    }

    /**
     * Called from the reward dialogs after a doubled-coin request returns; its confirm button is
     * the only way that path reaches rightJump.
     */
    internal fun showDoubleCoinDialog(coinInfo: DoubleCoin){
        if (!isAdded || null == activity) {
            return
        }
        BaseDialog<DialogDoubleSucceedCoinBinding>(requireActivity(), R.layout.dialog_double_succeed_coin).apply {
            dialogBinding.coinText.text = StringDecoder.decode(-8607702373115L) + coinInfo.coin
            dialogBinding.moneyText.text = StringDecoder.decode(-8616292307707L) + coinInfo.money
            dialogBinding.confirmButton.setOnClickListener { _ ->
                EventTracker.trackDialogConfirm()
                dismiss()
                rightJump()
            }
        }.show()
    }

    private fun showRightDialog(continuous: Int, coin: Int) {
        if (!isAdded || null == activity) {
            return
        }
        EventTracker.trackRightShow()
        BaseDialog<DialogRightBinding>(requireActivity(), R.layout.dialog_right).apply {
            // The continuous parameter receives result.continuous from submitAnswer, not the
            // correctCount field. So every fifth streak (5, 10, 15…) sends "next" through a
            // reward video first, unless isRewardVideoOpen is set.
            val isFifthInRow = (continuous % 5 == 0)
            dialogBinding.nextVideoTag.visibility = if ((isFifthInRow && !isRewardVideoOpen)) View.VISIBLE else View.GONE
            dialogBinding.coinText.text = StringDecoder.decode(-7662809567995L) + coin
            // INVISIBLE keeps the button's layout space while it is hidden for three seconds; the
            // delay coroutine is also tied to the resumed state.
            dialogBinding.nextButton.visibility = View.INVISIBLE
            this@AnswerFragment.lifecycleScope.launchWhenResumed {
                delay(3000)
                dialogBinding.nextButton.visibility = View.VISIBLE
            }
            dialogBinding.nextButton.setOnClickListener { _ ->
                dismiss()
                if (isFifthInRow && !isRewardVideoOpen) {
                    activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                        rightJump()
                    } }
                } else {
                    rightJump()
                }
            }
            // The double path shows a reward video, passes its couponNum to requestDoubleCoin and
            // shows the result dialog; it does not navigate itself, because showDoubleCoinDialog's
            // confirm calls rightJump.
            dialogBinding.doubleButton.setOnClickListener { _ ->
                dismiss()
                EventTracker.trackDialogConfirm()
                activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                    answerModel.requestDoubleCoin(IdiomApp.instance.OAID, couponNum) {
                        showDoubleCoinDialog(it)
                    }
                } }
            }
            // The tip chooses between two decoded strings by isRewardVideoOpen, matching the video
            // tag shown on the next button.
            dialogBinding.tipText.text = StringDecoder.decode(if (isRewardVideoOpen) -7671399502587L else -7727234077435L)
        }.show()
    }


    /**
     * Shown once, guarded by permission and attachment; showing it clears the new-user flag, and
     * confirming leads to the red-packet dialog, whose confirm then calls rightJump.
     */
    private fun showFreshManDialog() {
        if (!isInsideAdPermitted) {
            return
        }
        if (!isAdded || null == activity) {
            return
        }

        EventTracker.trackFreshManShow()
        BaseDialog<DialogFreshManBinding>(requireActivity(), R.layout.dialog_fresh_man).apply {
            dialogBinding.confirmButton.setOnClickListener {
                dismiss()
                showRedpackDialog()
            }
            setOnShowListener {
                SPHelper.putBoolean(StringDecoder.decode(-15531189654267L), false)
            }
        }.show()
    }

    /**
     * Mirrors rightJump with a false argument; both request subjectNum + 1, so a wrong answer also
     * moves on to the next subject.
     */
    private fun wrongJump() {
        lifecycleScope.launchWhenResumed {
            EventTracker.trackJumpPage()
            answerModel.loadSubject(IdiomApp.instance.OAID, SPHelper.subjectNum + 1)
            findNavController().navigate(R.id.answer_finish_fragment, bundleOf(StringDecoder.decode(-3612655407867L) to false))
        }
    }

    /**
     * Follows the same flow as showRightDialog with its own layout and strings; a continuous value
     * of 0 also counts as a fifth in a row, since 0 % 5 == 0.
     */
    private fun showRight02Dialog(continuous: Int, coin: Int) {
        if (!isAdded || null == activity) {
            return
        }
        EventTracker.trackRightShow()
        BaseDialog<DialogRight02Binding>(requireActivity(), R.layout.dialog_right_02).apply {
            val isFifthInRow = (continuous % 5 == 0)
            dialogBinding.nextVideoTag.visibility = if ((isFifthInRow && !isRewardVideoOpen)) View.VISIBLE else View.GONE
            dialogBinding.coinText.text = StringDecoder.decode(-7851788129019L) + coin
            dialogBinding.nextButton.visibility = View.INVISIBLE
            this@AnswerFragment.lifecycleScope.launchWhenResumed {
                delay(3000)
                dialogBinding.nextButton.visibility = View.VISIBLE
            }
            dialogBinding.nextButton.setOnClickListener { _ ->
                dismiss()
                if (isFifthInRow && !isRewardVideoOpen) {
                    activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                        rightJump()
                    } }
                } else {
                    rightJump()
                }
            }
            dialogBinding.doubleButton.setOnClickListener { _ ->
                dismiss()
                EventTracker.trackDialogConfirm()
                activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                    answerModel.requestDoubleCoin(IdiomApp.instance.OAID, couponNum) {
                        showDoubleCoinDialog(it)
                    }
                } }
            }
            // Tapping the coin text runs the double button's handler, including its tracking and
            // reward video.
            dialogBinding.coinText.setOnClickListener {
                dialogBinding.doubleButton.performClick()
            }
            dialogBinding.tipText.text = StringDecoder.decode(if (isRewardVideoOpen) -7868967998203L else -7924802573051L)
        }.show()
    }


    /**
     * Same next and double flow as the other two reward dialogs, using the third layout and its
     * own pair of tip strings.
     */
    private fun showRight03Dialog(continuous: Int, coin: Int) {
        if (!isAdded || null == activity) {
            return
        }
        EventTracker.trackRightShow()
        BaseDialog<DialogRight03Binding>(requireActivity(), R.layout.dialog_right_03).apply {
            val isFifthInRow = (continuous % 5 == 0)
            dialogBinding.nextVideoTag.visibility = if ((isFifthInRow && !isRewardVideoOpen)) View.VISIBLE else View.GONE
            dialogBinding.coinText.text = StringDecoder.decode(-8049356624635L) + coin
            dialogBinding.nextButton.visibility = View.INVISIBLE
            this@AnswerFragment.lifecycleScope.launchWhenResumed {
                delay(3000)
                dialogBinding.nextButton.visibility = View.VISIBLE
            }
            dialogBinding.nextButton.setOnClickListener { _ ->
                dismiss()
                if (isFifthInRow && !isRewardVideoOpen) {
                    activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                        rightJump()
                    } }
                } else {
                    rightJump()
                }
            }
            dialogBinding.doubleButton.setOnClickListener { _ ->
                dismiss()
                EventTracker.trackDialogConfirm()
                activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                    answerModel.requestDoubleCoin(IdiomApp.instance.OAID, couponNum) {
                        showDoubleCoinDialog(it)
                    }
                } }
            }
            dialogBinding.tipText.text = StringDecoder.decode(if (isRewardVideoOpen) -8057946559227L else -8105191199483L)
        }.show()
    }


    private fun showRedpackDialog() {
        if (!isAdded || null == activity) {
            return
        }
        EventTracker.trackRedpackShow()
        BaseDialog<DialogHappyRedpackBinding>(requireActivity(), R.layout.dialog_happy_redpack).apply {
            // Falls back to 39.8 when userInfo or new_hongbao is null, giving "39.8元".
            dialogBinding.amountText.text = StringBuilder().append(answerModel.userInfo.value?.new_hongbao ?: 39.8f)
                .append('元').toString()
            // Redeems the red packet, then moves on through rightJump with a true argument even
            // though this dialog followed a correct answer.
            dialogBinding.confirmButton.setOnClickListener { _ ->
                answerModel.redeemHongbao(IdiomApp.instance.OAID)
                dismiss()
                EventTracker.trackDialogConfirm()
                rightJump()
            }
        }.show()
    }

    private fun showReliveDialog() {
        if (!isAdded || null == activity) {
            return
        }
        EventTracker.trackReliveShow()
        BaseDialog<DialogReliveBinding>(requireActivity(), R.layout.dialog_relive).apply {
            // The close button stays hidden for three seconds; once tapped, it goes to the finish
            // screen with a false argument.
            dialogBinding.closeButton.visibility = View.INVISIBLE
            this@AnswerFragment.lifecycleScope.launchWhenResumed {
                delay(3000)
                dialogBinding.closeButton.visibility = View.VISIBLE
            }
            dialogBinding.closeButton.setOnClickListener { _ ->
                dismiss()
                wrongJump()
            }
            dialogBinding.reliveButton.setOnClickListener { _ ->
                dismiss()
                EventTracker.trackDialogConfirm()
                // Reviving plays a reward video, then asks pickSubject for a subject, stores
                // subjectNum + 1 under its key and reloads using SPHelper.subjectNum, leaving the
                // user on this screen instead of navigating.
                activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                    answerModel.pickSubject(IdiomApp.instance.OAID) { response, subject ->
                        SPHelper.putInt(StringDecoder.decode(-15475355079419L), SPHelper.subjectNum + 1)
                        answerModel.loadSubject(IdiomApp.instance.OAID, SPHelper.subjectNum)
                    }
                } }
            }
            // Here the video tag is shown when isRewardVideoOpen is true, the opposite sense of
            // the reward dialogs' next-button tag.
            dialogBinding.videoTag.visibility = if (isRewardVideoOpen) View.VISIBLE else View.GONE
        }.show()
    }

    private fun showLevelDialog() {
        if (!isAdded || null == activity) {
            return
        }
        if (!isInsideAdPermitted) {
            return
        }
        // Uses sid directly (0 when no subject is loaded) with the second levelInfo argument set
        // to true, unlike the sid - 1 lookup in the subject observer.
        val nextLevelRank = (answerModel.subject.value?.sid ?: 0)
        val nextLevelInfo = EllipsisUtil.levelInfo(nextLevelRank, true)
        BaseDialog<DialogLevelBinding>(requireActivity(), R.layout.dialog_level).apply {
            dialogBinding.levelName.text = nextLevelInfo.first
            // The level drawable is placed above the text as a top compound drawable.
            dialogBinding.levelBadge.setCompoundDrawablesWithIntrinsicBounds(0, nextLevelInfo.second, 0, 0)
            dialogBinding.closeButton.setOnClickListener { _ ->
                dismiss()
            }
            if (isInsideAdPermitted) {
                AdHelper.loadTemplateAd(dialogBinding.adContainer)
            }
        }.show()
    }

    /**
     * Shown instead of a reward dialog when the result marks a withdraw; it uses the same
     * five-streak rule and three-second delay as the reward dialogs.
     */
    private fun showWithChangeDialog(continuous: Int) {
        if (!isInsideAdPermitted) {
            return
        }
        if (!isAdded || null == activity) {
            return
        }

        EventTracker.trackRedpackShow()
        BaseDialog<DialogWithChangeBinding>(requireActivity(), R.layout.dialog_with_change).apply {
            val isFifthInRow = (continuous % 5 == 0)
            dialogBinding.nextVideoTag.visibility = if ((isFifthInRow && !isRewardVideoOpen)) View.VISIBLE else View.GONE
            // Withdraw navigates to the finish screen and also switches the activity to tab 1;
            // close only dismisses and leaves the user on this subject.
            dialogBinding.withdrawButton.setOnClickListener { _ ->
                dismiss()
                rightJump()
                (requireActivity() as? MainActivity)?.selectTab(1)
            }
            dialogBinding.nextButton.visibility = View.INVISIBLE
            this@AnswerFragment.lifecycleScope.launchWhenResumed {
                delay(3000)
                dialogBinding.nextButton.visibility = View.VISIBLE
            }
            dialogBinding.nextButton.setOnClickListener { _ ->
                dismiss()
                if (isFifthInRow && !isRewardVideoOpen) {
                    activity?.let { AdHelper.launchInspireVideo(it) { response, couponNum ->
                        rightJump()
                    } }
                } else {
                    rightJump()
                }
            }
            dialogBinding.closeButton.setOnClickListener { _ ->
                dismiss()
            }
        }.show()
    }

    private fun showWishDialog() {
        if (!isAdded || null == activity) {
            return
        }

        EventTracker.trackRightShow()
        BaseDialog<DialogGongxifacaiBinding>(requireActivity(), R.layout.dialog_gongxifacai).apply {
            // wishCount 0 selects wish_text_01 and then becomes 1, so the next dialog uses
            // wish_text_02; each array needs at least three entries.
            val wishList = resources.getStringArray(if (wishCount%2 == 0) R.array.wish_text_01 else R.array.wish_text_02)
            wishCount += 1
            dialogBinding.wishLineOne.text = wishList[0]
            dialogBinding.wishLineTwo.text = wishList[1]
            dialogBinding.wishLineThree.text = wishList[2]
            dialogBinding.confirmButton.setOnClickListener { _ ->
                dismiss()
                EventTracker.trackDialogConfirm()
            }
        }.show()
    }

    /**
     * Converts with the SP unit and system metrics, so the user's font scale also scales the float
     * animation distances.
     */
    private fun Float.toPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

}
