/*
 * Holds two integers, c and g, and each defaults to zero when omitted.
 */
package com.gartazo.android.net.model

data class Platform(
    val c: Int = 0,
    val g: Int = 0
)
