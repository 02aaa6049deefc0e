/*
 * One idiom entry; LearnIdiomViewModel picks one at random from a fetched list.
 */
package com.gartazo.android.net.model

data class Idiom(
    val word: String,
    val pinyin: String,
    val explanation: String,
    val derivation: String,
    val example: String
)
