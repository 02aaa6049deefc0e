/*
 * Assigns a stored FrameLayout.LayoutParams to the guide ad container whenever invoked with a
 * view.
 */
package com.gartazo.android.guide

import android.view.View
import android.widget.FrameLayout

internal class GuideAdLayoutCallback(
    private val guideAdView: MaxHeightFrameLayout,
    private val param: FrameLayout.LayoutParams
) : Function1<View?, Unit> {
    /**
     * The view argument is ignored, and the container's current params are replaced by the
     * captured ones.
     */
    override fun invoke(view: View?) {
        guideAdView.layoutParams = param
    }
}
