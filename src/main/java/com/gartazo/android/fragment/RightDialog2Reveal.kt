/*
 * Suspends for 500 ms, then switches the dialog's content view to VISIBLE.
 */
package com.gartazo.android.fragment

import android.view.View
import com.gartazo.android.databinding.DialogRight02Binding
import com.yzytmac.commonlib.BaseDialog
import kotlinx.coroutines.delay

internal suspend fun rightDialog2Reveal(dialog: BaseDialog<DialogRight02Binding>) {
    // A cancelled caller stops here, so the content is never shown.
    delay(500)
    dialog.dialogBinding.content.visibility = View.VISIBLE
}
