/*
 * Per-user state; MineFragment shows money, and new_hongbao, hb_money and hb_next may be null.
 */
package com.gartazo.android.net.model

data class UserInfo(
    val power: Int,
    val continuous: Int,
    val correct: Int,
    val withdraw_chance: Int,
    val new: Int,
    val new_hongbao: Float?,
    val money: Float,
    val sign_count: Int,
    val signed_today: Int,
    val draw: Int,
    val hb_money: Float?,
    val hb_next: Int?
)
