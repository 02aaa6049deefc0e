/*
 * One withdrawal; the withdraw-log row shows money with 元, and time.
 */
package com.gartazo.android.net.model

data class WithdrawLog(val money: Float, val time: String)
