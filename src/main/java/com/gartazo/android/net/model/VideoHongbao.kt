/*
 * Plain data holder of three values: hb_next, money and num.
 */
package com.gartazo.android.net.model

data class VideoHongbao(
    val hb_next: Int,
    val money: Float,
    val num: Int
)
