/*
 * Runs a lottery draw. Tapping the draw button locks it and spins it, and once the spin ends the
 * view model is asked for the draw result, which appears in a coupon dialog that cannot be
 * cancelled. Closing the dialog returns to the idle view and unlocks the button for another draw.
 * Confirming closes the screen, and first opens the withdraw screen when the amount is exactly
 * 100. The running animation is kept in a field so onDestroy can cancel it.
 */
package com.gartazo.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityLotteryBinding
import com.gartazo.android.databinding.DialogCouponBinding
import com.gartazo.android.utils.ADNHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.vm.LotteryViewModel
import com.yzytmac.commonlib.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class LotteryActivity :
    AppBaseActivity<ActivityLotteryBinding, LotteryViewModel>(R.layout.activity_lottery) {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LotteryActivity::class.java
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.titleBar,
            "抽奖",
            centerTextColor = getColor(R.color.lottery_title_bg)
        )

        dataBinding.drawButton.setOnClickListener {
            onDrawClick(it)
        }
    }

    /**
     * Holds the latest spin so onDestroy can cancel it; it stays null until the first draw.
     */
    private var rotateAnimation: RotateAnimation? = null

    override fun onDestroy() {
        super.onDestroy()
        rotateAnimation?.cancel()
    }

    private fun onDrawClick(v: View) {
        // The button stays disabled until the coupon dialog is closed, so a second tap cannot
        // start an overlapping spin and request.
        dataBinding.drawButton.isClickable = false

        startAnim()
    }

    private fun startAnim() {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // The fixed -30 degree rotation offsets the view, and the animation turns it around its
        // own center from that offset.
        dataBinding.drawButton.rotation = -30f
        dataBinding.drawButton.animation = rotateAnimation
        // With REVERSE and repeatCount 5 the spin plays six 2000 ms passes, alternating 0 to 360
        // and 360 to 0, so a draw lasts about 12 seconds before onAnimationEnd fires.
        rotateAnimation.repeatMode = Animation.REVERSE
        rotateAnimation.interpolator = OvershootInterpolator()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Launched in lifecycleScope, so the 500 ms pause is cancelled along with the
                // activity. The isFinishing check also skips the request if the screen is closing.
                lifecycleScope.launch {
                    delay(500)
                    if (!isFinishing) {
                        viewModel.fetchLotteryProgress(IdiomApp.instance.oaid) {
                            showCouponDialog(it)
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        rotateAnimation.repeatCount = 5
        rotateAnimation.duration = 2000
        dataBinding.drawButton.startAnimation(rotateAnimation)//开始动画
        this.rotateAnimation = rotateAnimation
    }

    private fun showCouponDialog(amount: Float) {
        BaseDialog<DialogCouponBinding>(
            this,
            R.layout.dialog_coupon
        ).apply {
            // The float amount is rounded for display; for example, 99.6 becomes 100 and 12.4
            // becomes 12.
            dialogBinding.amount = amount.roundToInt()

            dialogBinding.closeButton.setOnClickListener { onCouponCloseClick(this@apply, it) }
            dialogBinding.confirmButton.setOnClickListener { onCouponConfirmClick(this@apply, it, amount) }
            // Because the dialog cannot be cancelled, it can only close through the close or
            // confirm button, which either restores the screen or ends it.
            setCancelable(false)

            if (AdConfig.isAdEnabled()) {
                ADNHelper.showTemplate(dialogBinding.dialogAdContainer)
            }
        }
            .show()
    }

    private fun onCouponCloseClick(dialog: BaseDialog<DialogCouponBinding>, v: View) {
        dialog.dismiss()
        // Closing switches back to the idle view and allows another draw, but does not finish the activity.
        dataBinding.resultView.isVisible = false
        dataBinding.idleView.isVisible = true
        dataBinding.drawButton.isClickable = true
    }

    private fun onCouponConfirmClick(dialog: BaseDialog<DialogCouponBinding>, v: View, amount: Float) {
        dialog.dismiss()
        // Compares the unrounded amount, so 99.6 is shown as 100 but does not open the withdraw
        // screen.
        if (amount == 100f) {
            WithdrawActivity.Launcher.start(this, true)
        }
        finish()
    }
}
