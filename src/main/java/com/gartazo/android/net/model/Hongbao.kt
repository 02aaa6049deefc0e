/*
 * Money, required and state each default to zero, and only money can be reassigned.
 */
package com.gartazo.android.net.model

data class Hongbao(var money: Float = 0.0f, val required: Int = 0, val state: Int = 0)
