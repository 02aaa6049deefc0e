package com.yzytmac.commonlib

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

/** Spins the view for as long as it shows (loading icons). */
fun View.rotateAnimation() {
    startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    })
}

/** Pulses the view to draw the eye to it. */
fun View.scaleAnimal() {
    startAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 600
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    })
}
