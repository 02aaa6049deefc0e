package com.gartazo.android.utils

import android.content.Context
import com.gartazo.android.IdiomApp
import kotlin.random.Random

/** Picks the ad network per request: Mb takes the GroMore share the server set (all of them until it has). */
object SP {
    fun isMbEnabled() = Random.nextInt(100) <
        IdiomApp.instance.getSharedPreferences("idiom", Context.MODE_PRIVATE).getInt("gromore_percent", 100)
}
