// Stand-in for the novel SDK's logger: writes to logcat.
package com.bytedance.novel.proguard

import android.util.Log

class cj {
    fun c(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    companion object {
        @JvmField
        val a = cj()
    }
}
