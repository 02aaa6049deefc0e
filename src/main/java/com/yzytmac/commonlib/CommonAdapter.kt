/*
 * RecyclerView adapter for any item type whose rows are data-bound layouts; it holds the list by
 * reference.
 */
package com.yzytmac.commonlib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** One data-bound row per item: [layoutId] is inflated and the item set as variable [brId]. */
open class CommonAdapter<T>(
    val context: Context,
    private val layoutId: Int,
    private val brId: Int,
    var list: MutableList<T>,
    var onItemClick: ((View, Int, T) -> Unit)? = null,
) : RecyclerView.Adapter<CommonAdapter.MyViewHolder>() {

    open class MyViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    /**
     * Every row shares one view type, so each holder comes from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.dataBinding.setVariable(brId, list[position])
        /**
         * Binds at once instead of on the next frame, so the row is measured with the new item's
         * values.
         */
        holder.dataBinding.executePendingBindings()
    }

    /**
     * Replacing or changing list needs a notify call from the caller; the adapter does not watch
     * it.
     */
    override fun getItemCount(): Int = list.size
}
