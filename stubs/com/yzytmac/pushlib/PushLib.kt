// Stand-in for the push vendor's SDK: asks for the notification permission the way the vendor's prompt would.
package com.yzytmac.pushlib

import android.Manifest
import android.app.Activity
import android.os.Build

object PushLib {
    @JvmStatic
    fun requestOppoNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0x505)
        }
    }
}
