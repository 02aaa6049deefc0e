/*
 * One dictionary character with its forms, strokes and readings; being Serializable, it can go
 * into Intent extras.
 */
package com.gartazo.android.net.model

import java.io.Serializable

data class ChineseChar(
    val isRecommend: Boolean,
    val word: String,
    val traditional: String,
    val strokes: Int,
    val pinyin: String,
    val explanation: String,
    val more: String
) : Serializable
