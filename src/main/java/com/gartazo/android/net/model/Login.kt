/*
 * Three strings for a login: oaid, openid and nickname.
 */
package com.gartazo.android.net.model

data class Login(val oaid: String, val openid: String, val nickname: String)
