package com.yzytmac.wxlogin

/** A WeChat user as the sign-in returns it. */
data class UserEntity(
    val openid: String,
    val nickname: String,
    val headimgurl: String,
    val sex: Int,
    val city: String,
)
