/*
 * A question and answer with pinyin, explanation and derivation texts.
 */
package com.gartazo.android.net.model

data class Explain(
    val question: String,
    val answer: String,
    val pinyin: String,
    val explanation: String,
    val derivation: String
)
