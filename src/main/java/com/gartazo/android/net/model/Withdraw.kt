/*
 * Carries only a withdraw state code.
 */
package com.gartazo.android.net.model

data class Withdraw(val state: Int)
