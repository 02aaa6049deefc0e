/*
 * Wraps a single power count in a type of its own.
 */
package com.gartazo.android.net.model

data class Power(val power: Int)
