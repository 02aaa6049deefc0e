package com.yzytmac.commonlib

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Fills an included title bar or setting row: its first text view takes the title, its first image view the
 * back action or the icon.
 */
object TitleBar {
    fun setup(bar: View, title: String, centerTextColor: Int, onBack: () -> Unit) {
        first(bar, TextView::class.java)?.apply {
            text = title
            setTextColor(centerTextColor)
        }
        first(bar, ImageView::class.java)?.setOnClickListener { onBack() }
    }

    fun setupItem(item: View, icon: Int, title: String, onClick: () -> Unit) {
        first(item, TextView::class.java)?.text = title
        if (icon != 0) first(item, ImageView::class.java)?.setImageResource(icon)
        item.setOnClickListener { onClick() }
    }

    private fun <T : View> first(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) first(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
