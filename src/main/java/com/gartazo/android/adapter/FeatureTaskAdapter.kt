/*
 * Shows Task items through CommonAdapter, with a list that can be swapped out and a click area in
 * each row that passes the row position and its task to the caller's onItemClick callback.
 */
package com.gartazo.android.adapter

import android.content.Context
import android.view.View
import com.gartazo.android.databinding.ItemFeatureTaskSpeedBinding
import com.gartazo.android.net.model.Task
import com.gartazo.android.utils.FunctionClickListener
import com.yzytmac.commonlib.CommonAdapter

class FeatureTaskAdapter(context: Context, itemLayout:Int, brId:Int, list: List<Task>, onItemClick : ((v: View, pos: Int, data: Task) -> Unit)?) : CommonAdapter<Task>(context, itemLayout, brId, list.toMutableList(), onItemClick) {

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * adapter; every row is then rebound, and an empty list clears all rows.
     */
    fun replaceList(list: List<Task>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonAdapter.MyViewHolder, position: Int) {
        // The base binding runs first, then clickView gets a listener that passes the bound
        // position and list[position] to onItemClick; a null onItemClick makes taps do nothing.
        super.onBindViewHolder(holder, position)
        (holder.dataBinding as ItemFeatureTaskSpeedBinding).clickView.setOnClickListener(FunctionClickListener { v ->
            onItemClick?.invoke(v, position, list[position])
        })
    }
}
