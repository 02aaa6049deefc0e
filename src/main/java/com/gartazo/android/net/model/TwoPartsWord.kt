/*
 * A two-part saying, with the word and its explanation.
 */
package com.gartazo.android.net.model

data class TwoPartsWord(val word: String, val explanation: String)
