package com.gartazo.android.net.model

/**
 * 活动任务返回数据
 */
data class UserTask(
    val money: Float = 0.0f,
    val progress: Float = 0f,
    val tips: String = "",
    val required: Int = 0
)
