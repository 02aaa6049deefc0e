/*
 * Holds configuration fields, and the Gson key "package" maps to pkg because package is reserved.
 */
package com.gartazo.android.net.model

import com.google.gson.annotations.SerializedName

data class Config(
    var link: String,
    var clipboard: String,
    var vercode: Int,
    val vername: String,
    var durl: String,
    @SerializedName("package") var pkg: String
)
