/*
 * A coin count paired with a money amount in one object.
 */
package com.gartazo.android.net.model

data class DoubleCoin(val coin: Int, val money: Float)
