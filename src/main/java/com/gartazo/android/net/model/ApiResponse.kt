/*
 * Reply envelope; the list screens here use data only when code is 0.
 */
package com.gartazo.android.net.model

data class ApiResponse<T>(val code: Int, val msg: String, val data: T)
