package com.yzytmac.commonlib

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtil {
    /** The device's Android id, or an empty string where the system has none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
