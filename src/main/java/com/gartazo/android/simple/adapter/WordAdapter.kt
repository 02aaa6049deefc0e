/*
 * Lists words the same way CharAdapter lists characters. A first item flagged as recommended gets
 * a big head card, other rows use the base small layout, and updateWords replaces the list with a
 * mutable copy before redrawing all rows. The head card shows the word's first two characters
 * separately and its explanation passed through EllipsisUtil. Taps on that text or on a small
 * row's wordItem go to onItemClick.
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
import com.gartazo.android.databinding.ItemLeanWordBigBinding
import com.gartazo.android.databinding.ItemLeanWordSmallBinding
import com.gartazo.android.net.model.Word
import com.gartazo.android.utils.EllipsisUtil
import com.yzytmac.commonlib.CommonAdapter

class WordAdapter(
    context: Context,
    layoutId: Int,
    brId: Int,
    list: List<Word>,
    onItemClick: ((view: View, position: Int, data: Word) -> Unit)?,
) : CommonAdapter<Word>(context, layoutId, brId, list.toMutableList(), onItemClick) {

    override fun getItemViewType(position: Int): Int {
        // Same rule as in CharAdapter: for example, a recommended word at position 3 still gets
        // type 1 and a small row.
        return if (list[position].isRecommend) if (position == 0) 0 else 1 else 1
    }

    fun updateWords(list: List<Word>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == 0) {
            HeadViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_lean_word_big, parent, false
                )
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                val binding = (holder.dataBinding as ItemLeanWordBigBinding)
                val word = list[position]
                // Reads indexes 0 and 1, so the head item's word must have at least two
                // characters, or indexing throws.
                binding.firstChar.text = word.word[0].toString()
                binding.secondChar.text = word.word[1].toString()
                // Uses a 270 dp width converted to pixels and passes no third argument, unlike the
                // 200 dp width and 3 used in CharAdapter.
                binding.idiomExplainContent.text = EllipsisUtil.ellipsize(binding.idiomExplainContent,
                    word.explanation,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        270f,
                        Resources.getSystem().displayMetrics))
                binding.idiomExplainContent.setOnClickListener {
                    // The word is looked up in list at tap time, using the position captured when
                    // the row was bound.
                    onItemClick?.invoke(it, position, list[position])
                }
            }
            else -> {
                // The base adapter binds the small row before wordItem gets its click listener.
                super.onBindViewHolder(holder, position)
                (holder.dataBinding as ItemLeanWordSmallBinding).wordItem.setOnClickListener {
                    onItemClick?.invoke(it, position, list[position])
                }
            }
        }
    }

    class HeadViewHolder(headBinding: ViewDataBinding) : MyViewHolder(headBinding)
}
