/*
 * Shows Task items through CommonAdapter and, after the base binding, sets a click listener on
 * each row's root that passes the view, position and task to the optional onItemClick.
 */
package com.gartazo.android.adapter

import android.content.Context
import android.view.View
import com.gartazo.android.databinding.ItemTaskSpeedBinding
import com.gartazo.android.net.model.Task
import com.gartazo.android.utils.FunctionClickListener
import com.yzytmac.commonlib.CommonAdapter

class TaskAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<Task>,
    onItemClick: ((View, Int, Task) -> Unit)?,
) :
    CommonAdapter<Task>(context, itemLayout, brId, list.toMutableList(),onItemClick) {
    fun updateList(list: List<Task>) {
        this.list = list.toMutableList()
        // The whole list is swapped, so a full refresh redraws every row.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.dataBinding as ItemTaskSpeedBinding).taskRoot.setOnClickListener(FunctionClickListener{
            onItemClick?.invoke(it,position,list[position])
        })
    }

}
