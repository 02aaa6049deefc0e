/*
 * One task's state code, fractional progress and money amount.
 */
package com.gartazo.android.net.model

data class Task(val state: Int, val progress: Float, val money: Float)
