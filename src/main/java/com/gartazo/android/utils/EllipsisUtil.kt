package com.gartazo.android.utils

import android.widget.TextView

/** The quiz's text fitting and level table, under the names the screens call (bodies in CommonKt). */
object EllipsisUtil {
    fun ellipsize(textView: TextView, text: String, maxWidth: Float, maxLines: Int = 2): CharSequence =
        ellipsizeDetailText(textView, text, maxWidth, maxLines)

    fun levelInfo(rank: Int, showBig: Boolean = false) = getLevelInfo(rank, showBig)
}

fun getLevelPair(rank: Int) = getLevelInfo(rank)
