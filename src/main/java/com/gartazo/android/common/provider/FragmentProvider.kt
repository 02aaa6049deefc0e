package com.gartazo.android.common.provider

import androidx.fragment.app.Fragment
import com.gartazo.android.fragment.VideoFragment

/** Hands the content module the app's media page. */
object FragmentProvider {
    @JvmStatic
    fun getInstance() = this

    fun getMediaFragment(): Fragment = VideoFragment()
}
