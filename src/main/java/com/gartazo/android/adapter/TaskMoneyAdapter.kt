/*
 * Lists integer values through CommonAdapter and tracks one selected index, passing the selected
 * row's value to onItemClick whenever that row is bound.
 */
package com.gartazo.android.adapter

import android.content.Context
import android.view.View
import com.gartazo.android.databinding.ItemTaskMoneyBinding
import com.yzytmac.commonlib.CommonAdapter

class TaskMoneyAdapter(context: Context, itemLayout:Int, brId:Int, list: List<Int>, onItemClick : ((v: View, pos: Int, data: Int) -> Unit)?) : CommonAdapter<Int>(context, itemLayout, brId, list.toMutableList(), onItemClick) {

    /**
     * Starts at 0, so the first row counts as selected before any call; an index outside the list
     * matches no row and reports nothing.
     */
    private var selectedPosition = 0

    /**
     * Rebinds every row, so binding the newly selected row fires the callback.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonAdapter.MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataBinding = holder.dataBinding as ItemTaskMoneyBinding
        // Example: with selectedPosition 2, only binding row 2 invokes onItemClick, passing its
        // root view, 2 and list[2].
        if (selectedPosition == position) {
            onItemClick?.invoke(dataBinding.root, position, list[position])
        }
    }
}
