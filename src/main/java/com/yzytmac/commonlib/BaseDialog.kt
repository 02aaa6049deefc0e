/*
 * Base dialog that inflates a data-bound layout and shows it full width in a transparent window
 * over a dimmed screen. Each show hides the clickable views that have no listener, and a caller
 * can take over the back key.
 */
package com.yzytmac.commonlib

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDialog<B : ViewDataBinding>(context: Context, layoutId: Int, dimAmount: Float = 0.7f) : Dialog(context) {
    val dialogBinding: B = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
    private var keyDown: (() -> Unit)? = null

    init {
        setContentView(dialogBinding.root)
        // The transparent background lets only the layout's own drawing show; by default,
        // dimAmount 0.7 darkens the screen behind it.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
        }
    }

    /** The shared dialog layouts carry the buttons of several screens: those the showing screen left unwired are hidden. */
    override fun show() {
        hideUnwired(dialogBinding.root)
        super.show()
    }

    private fun hideUnwired(view: View) {
        // This only ever hides: nothing here makes a view visible again on later shows. Compound
        // buttons toggle without a listener, so they are kept.
        if (view.isClickable && !view.hasOnClickListeners() && view !is CompoundButton) view.visibility = View.GONE
        if (view is ViewGroup) for (i in 0 until view.childCount) hideUnwired(view.getChildAt(i))
    }

    /** Runs [onKeyDown] when back is pressed while the dialog shows. */
    fun setKeyDown(onKeyDown: () -> Unit) {
        keyDown = onKeyDown
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val action = keyDown
        // Without an action, back falls through to the Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && action != null) {
            dismiss()
            action()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
