/*
 * A money amount, a times limit and the list of tasks.
 */
package com.gartazo.android.net.model

data class TaskInfo(val money: Float, val limit_times: Int, val task: List<Task>)
