/*
 * Click callback object reporting an "image_flow" ad click through view's context.
 */
package com.gartazo.android.utils

import android.view.ViewGroup

internal class BigImageDirectClick(private val view: ViewGroup) : () -> Unit {
    override fun invoke(): Unit = ADNHelper.reportClickAdEvent(view.context, "image_flow")
}
