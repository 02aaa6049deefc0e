package com.yzytmac.commonlib

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDialog<B : ViewDataBinding>(context: Context, layoutId: Int, dimAmount: Float = 0.7f) : Dialog(context) {
    val dialogBinding: B = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
    private var keyDown: (() -> Unit)? = null

    init {
        setContentView(dialogBinding.root)
        setCancelable(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
        }
    }

    /** Runs [onKeyDown] when back is pressed while the dialog shows. */
    fun setKeyDown(onKeyDown: () -> Unit) {
        keyDown = onKeyDown
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val action = keyDown
        if (keyCode == KeyEvent.KEYCODE_BACK && action != null) {
            dismiss()
            action()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
