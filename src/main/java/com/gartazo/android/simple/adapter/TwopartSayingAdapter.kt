/*
 * Shows two-part sayings using the base CommonAdapter's single layout and binding. updateSayings
 * swaps in a mutable copy of the new list and redraws every row, so the caller's list is never
 * shared.
 */
package com.gartazo.android.simple.adapter

import android.content.Context
import android.view.View
import com.gartazo.android.net.model.TwoPartsWord
import com.yzytmac.commonlib.CommonAdapter

class TwopartSayingAdapter(
    context: Context,
    layoutId: Int,
    brId: Int,
    list: List<TwoPartsWord>,
    onItemClick: ((view: View, position: Int, data: TwoPartsWord) -> Unit)?,
) : CommonAdapter<TwoPartsWord>(
    context, layoutId, brId, list.toMutableList(), onItemClick
) {
    fun updateSayings(list: List<TwoPartsWord>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }
}
