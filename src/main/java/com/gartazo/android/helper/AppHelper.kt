package com.gartazo.android.helper

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.gartazo.android.extends_.checkCalendarPermission

object AppHelper {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** Asks for the calendar permissions the study reminder needs; [onAsked] runs once the user has answered. */
    @JvmStatic
    fun requestCalendarPermission(activity: Activity, onAsked: () -> Unit) {
        activity.checkCalendarPermission { onAsked() }
    }
}
