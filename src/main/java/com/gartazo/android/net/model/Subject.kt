/*
 * One question keyed by sid, with subject parts, pinyin, explanation and options.
 */
package com.gartazo.android.net.model

data class Subject(
    val sid: Int,
    val subject: List<String>,
    val pinyin: String,
    val explanation: String,
    val option: List<String>
)
