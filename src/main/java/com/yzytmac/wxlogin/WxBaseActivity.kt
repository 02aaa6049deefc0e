package com.yzytmac.wxlogin

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yzytmac.commonlib.TitleBar

/** Base of the sign-in screens: a title bar whose text shows the title and whose image goes back. */
open class WxBaseActivity : AppCompatActivity() {
    fun setupTitleBar(bar: View, title: String) = TitleBar.setup(bar, title, Color.BLACK) { finish() }
}
