/*
 * Limits a FrameLayout's height to 600 dp, converted to pixels with the system display metrics. It
 * does this by rewriting the height measure spec before FrameLayout's own measuring runs.
 */
package com.gartazo.android.guide

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Because system metrics are used, the pixel cap follows the device's screen density. For
     * example, at density 2.75 the cap is 1650 px.
     */
    private var maxHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600f, Resources.getSystem().displayMetrics).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var heightSpec = heightMeasureSpec
        // Only a spec larger than the cap is replaced. For example, a 2000 px spec becomes AT_MOST
        // 1650, so the content may also measure shorter.
        if (maxHeight < heightSize) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
