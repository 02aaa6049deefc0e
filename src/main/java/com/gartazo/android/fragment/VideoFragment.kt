/*
 * Embeds a draw-video fragment and runs a three-round progress countdown that unlocks a red pack
 * once it completes. The animator's listeners advance the shared step counter and step text, and
 * the red pack click handler reads that counter. Claiming the red pack, either plainly or after a
 * rewarded video, goes through the view model, then shows a success dialog and restarts the
 * countdown. Pause and resume callbacks pause and resume both the animator and the embedded draw
 * fragment.
 */
package com.gartazo.android.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.VideoWithdrawActivity
import com.gartazo.android.databinding.DialogVideoRedpackBinding
import com.gartazo.android.databinding.DialogVideoSuccedBinding
import com.gartazo.android.databinding.FragmentVideoBinding
import com.gartazo.android.utils.ADNHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.vm.GuessViewModel
import com.nordadex.contentad.media.DrawFragment
import com.nordadex.contentad.media.MediaServiceImpl
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class VideoFragment : BaseFragment<FragmentVideoBinding, BaseViewModel>(R.layout.fragment_video) {
    private var drawFragment: DrawFragment? = null
    /**
     * Number of finished rounds, from 0 to 3. The red pack opens only at 3.
     */
    private var step = 0
    private lateinit var animator: ValueAnimator
    private val guessViewModel by activityViewModels<GuessViewModel>()
    /**
     * Makes the first onResume start the countdown. Later resumes only continue a paused animator.
     */
    private var autoStart = true
    fun isDrawReady(): Boolean {
        return drawFragment?.isReady() == true
    }

    override fun initView(savedInstanceState: Bundle?) {
        drawFragment =
            MediaServiceImpl.getInstance().drawFragment as? DrawFragment
        drawFragment?.let {
            // commitNow attaches the child fragment synchronously, inside initView.
            childFragmentManager.beginTransaction().replace(R.id.main_video, it).commitNow()
        }
        animator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                dataBinding.progressBar.progress = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Fires after the first and second rounds, showing 1/3 and then 2/3.
                    step++
                    dataBinding.stepText.text = "${step}/3"
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The last round has no repeat callback, so the end callback sets the final
                    // step and shows the ready tip.
                    step = 3
                    dataBinding.stepText.text = "3/3"
                    dataBinding.readyTip.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

            })
            // three rounds of 5 seconds each before the red pack can be opened
            repeatCount = 2
            // A repeatCount of 2 gives three runs in total: 3 × 5000 ms = 15 seconds before step
            // reaches 3.
            duration = 5000L
        }
        dataBinding.redpackButton.setOnClickListener {
            // Taps before the countdown finishes are ignored.
            if (step == 3) {
                showCircleDialog()
            }
        }
        guessViewModel.loadData(IdiomApp.instance.OAID)
        guessViewModel.userInfo.observe(this, Observer {
            // Shows 0.0元 until user info has loaded.
            dataBinding.moneyText.text = "${guessViewModel.userInfo.value?.hb_money ?: 0.0}元"
        })
        dataBinding.withdrawButton.setOnClickListener {
            VideoWithdrawActivity.launch(
                requireActivity(),
                guessViewModel.userInfo.value?.hb_money ?: 0f
            )
        }
        if (AdConfig.isAdOpen()) {
            ADNHelper.preloadInspireVideos(requireActivity())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
    }

    override fun onPause() {
        super.onPause()
        animator.pause()
        drawFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A paused animator continues from where it stopped instead of restarting from 0.
        if (animator.isPaused) {
            animator.resume()
        } else if (autoStart) {
            animator.start()
            autoStart = false
        }
        drawFragment?.onResume()
    }

    private fun resetAnimation() {
        step = 0
        dataBinding.readyTip.visibility = View.GONE
        dataBinding.stepText.text = "0/3"
        // start() runs the animator again from 0, so the progress bar also goes back to empty.
        animator.start()
    }

    private fun showCircleDialog() {
        // Dialogs need a live activity; ad and network callbacks can arrive after the fragment has
        // been detached.
        if (isAdded && activity != null) {
            val dialog = BaseDialog<DialogVideoRedpackBinding>(requireActivity(), R.layout.dialog_video_redpack)
            // Falls back to 100 when hb_next is missing. The plain claim then shows +100, and the
            // doubled path shows +200.
            val count = guessViewModel.userInfo.value?.hb_next ?: 100
            dialog.dialogBinding.amountText.text = "+$count"
            dialog.dialogBinding.claimButton.text = "只领" + count + "红包"
            // watching a rewarded video doubles the amount
            dialog.dialogBinding.doubleButton.setOnClickListener {
                if (activity != null) {
                    ADNHelper.launchInspireVideo(requireActivity()) { _, _ ->
                        guessViewModel.reward(IdiomApp.instance.oaid, count, true) {
                            // The success dialog shows twice the base amount, for example 50 →
                            // +100.
                            showSucceedDialog(count * 2)
                        }
                    }
                }
                // The dialog closes at once and the countdown starts over, so the red pack can't be
                // opened again. The reward and success dialog arrive later through callbacks.
                dialog.dismiss()
                resetAnimation()
            }
            dialog.dialogBinding.claimButton.setOnClickListener {
                guessViewModel.claimReward(IdiomApp.instance.oaid, count) {
                    showSucceedDialog(count)
                }
                dialog.dismiss()
                // Closing the dialog and restarting the countdown right away keeps a second tap
                // from claiming the same red pack.
                resetAnimation()
            }
            if (AdConfig.isAdOpen()) {
                ADNHelper.showTemplate(dialog.dialogBinding.dialogAdContainer)
            }
            dialog.show()
        }
    }

    private fun showSucceedDialog(value: Int) {
        if (isAdded && activity != null) {
            val dialog = BaseDialog<DialogVideoSuccedBinding>(
                requireActivity(), R.layout.dialog_video_succed, dimAmount = 0.8f
            )
            dialog.dialogBinding.amountText.text = "+$value"
            dialog.dialogBinding.confirmButton.setOnClickListener {
                dialog.dismiss()
            }
            // However the success dialog is closed, the countdown restarts from 0/3.
            dialog.setOnDismissListener {
                resetAnimation()
            }
            dialog.show()
        }
    }
}
