package com.gartazo.android.utils

import android.animation.TypeEvaluator
import android.graphics.PointF

/** Moves the flying red packet along the straight line from its start to its end point. */
class RedpackEvaluator : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF) =
        PointF(startValue.x + (endValue.x - startValue.x) * fraction, startValue.y + (endValue.y - startValue.y) * fraction)
}
