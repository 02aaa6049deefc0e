/*
 * Wraps a single float progress value, which has no default and no range check.
 */
package com.gartazo.android.net.model

data class LotteryProgress(val progress: Float)
