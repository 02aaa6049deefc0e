// Stand-in for the device-id SDK behind OAIDHelper: the OAID is the setting idiom.oaid, else one made from the Android id.
package com.yzytmac.commonlib

import android.content.Context
import java.util.UUID

class OAIDHelper(private val updater: AppIdsUpdater) {
    interface AppIdsUpdater {
        fun onIdsAvalid(oaid: String)
    }

    fun getDeviceIds(context: Context) {
        val oaid = System.getProperty("idiom.oaid")
            ?: UUID.nameUUIDFromBytes(("oaid:" + DeviceUtil.getAid(context)).toByteArray()).toString()
        updater.onIdsAvalid(oaid)
    }
}
