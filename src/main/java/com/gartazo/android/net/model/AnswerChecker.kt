/*
 * Result of an answer check: result and withdraw flags, continuous count, coins.
 */
package com.gartazo.android.net.model

data class AnswerChecker(val result: Boolean, val withdraw: Boolean, val continuous: Int, val coin: Int)
