/*
 * Both Platform values default to null when absent, and gromore defaults to 100.
 */
package com.gartazo.android.net.model

data class Ecpm(val key_act2: Platform? = null, val interstitial: Platform? = null, val gromore: Int = 100)
