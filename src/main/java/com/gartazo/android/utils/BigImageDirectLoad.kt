/*
 * Three-argument callback reporting an "image_flow" event, using its third argument as the element
 * value.
 */
package com.gartazo.android.utils

import android.view.ViewGroup

internal class BigImageDirectLoad(private val view: ViewGroup) : (Int, String?, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: String?) =
        ADNHelper.reportEvent(view.context, "image_flow", p3).let { }
}
