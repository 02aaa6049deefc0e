/*
 * A listed word with its explanation; being Serializable, it can go into Intent extras.
 */
package com.gartazo.android.net.model

import java.io.Serializable

data class Word(val isRecommend: Boolean, val word: String, val explanation: String) : Serializable
