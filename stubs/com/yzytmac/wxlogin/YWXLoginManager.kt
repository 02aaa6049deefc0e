// Stand-in for the WeChat sign-in SDK: signs in one local user named by the setting idiom.wechat.user.
package com.yzytmac.wxlogin

import android.content.Context
import com.google.gson.Gson
import java.util.UUID

object YWXLoginManager {
    private var appId = ""

    fun init(context: Context, appId: String, secret: String): Boolean {
        this.appId = appId
        return true
    }

    fun login(callback: (json: String, user: UserEntity?) -> Unit) {
        val nickname = System.getProperty("idiom.wechat.user", "微信用户")
        val openid = UUID.nameUUIDFromBytes("$appId:$nickname".toByteArray()).toString()
        val user = UserEntity(openid, nickname, "", 1, "")
        callback(Gson().toJson(user), user)
    }
}
