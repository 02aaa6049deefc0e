/*
 * Shows Chinese characters in a RecyclerView. A first item flagged as recommended gets a big head
 * card, and every other row uses the base adapter's small layout. The constructor and updateChars
 * both copy the given list with toMutableList, so later changes to the caller's list are not seen.
 * updateChars then redraws every row. Taps on the head's explanation or on a small row's charItem
 * pass the view, position and character to the optional onItemClick.
 */
package com.gartazo.android.simple.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gartazo.android.R
import com.gartazo.android.databinding.ItemLeanCharBigBinding
import com.gartazo.android.databinding.ItemLeanCharSmallBinding
import com.gartazo.android.net.model.ChineseChar
import com.gartazo.android.utils.EllipsisUtil
import com.yzytmac.commonlib.CommonAdapter

class CharAdapter(
    context: Context,
    layoutId: Int,
    brId: Int,
    list: List<ChineseChar>,
    onItemClick: ((view: View, position: Int, ChineseChar) -> Unit)?,
) :
    CommonAdapter<ChineseChar>(context, layoutId, brId, list.toMutableList(), onItemClick) {

    /**
     * Returns type 0 only when position is 0 and isRecommend is set. A recommended item at
     * position 2, or an unflagged first item, gets type 1, so at most one head card appears.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isRecommend) if (position == 0) 0 else 1 else 1
    }

    fun updateChars(list: List<ChineseChar>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == 0) {
            // The big layout is inflated here. HeadViewHolder adds nothing of its own and only
            // serves as the type that onBindViewHolder matches on.
            HeadViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_lean_char_big, parent, false
                )
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                val binding = (holder.dataBinding as ItemLeanCharBigBinding)
                val chineseChar = list[position]
                binding.word.text = chineseChar.word
                binding.traditional.text = "繁体字：${chineseChar.traditional}"
                binding.strokes.text = "笔画：${chineseChar.strokes}"
                binding.pinyin.text = "拼音：${chineseChar.pinyin}"
                // The prefixed explanation goes through EllipsisUtil with a width of 200 dp,
                // converted to pixels using the system display metrics, and 3 as the last
                // argument.
                binding.explainContent.text = EllipsisUtil.ellipsize(binding.explainContent,
                    "解释：${chineseChar.explanation}",
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        200f,
                        Resources.getSystem().displayMetrics),
                    3)
                binding.explainContent.setOnClickListener {
                    // The item is looked up in list when the tap happens, not when the row is
                    // bound.
                    onItemClick?.invoke(it, position, list[position])
                }

            }
            else -> {
                // The base adapter fills the small row through its binding first. The row then
                // gets its own click listener on charItem.
                super.onBindViewHolder(holder, position)
                (holder.dataBinding as ItemLeanCharSmallBinding).charItem.setOnClickListener {
                    onItemClick?.invoke(it, position, list[position])
                }
            }
        }
    }

    class HeadViewHolder(headBinding: ViewDataBinding) : MyViewHolder(headBinding)
}
