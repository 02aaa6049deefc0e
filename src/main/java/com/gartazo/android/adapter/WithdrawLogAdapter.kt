/*
 * Binds WithdrawLog entries to rows through CommonAdapter, copying the given list into a mutable
 * one and passing no item-click callback.
 */
package com.gartazo.android.adapter

import android.content.Context
import com.gartazo.android.net.model.WithdrawLog
import com.yzytmac.commonlib.CommonAdapter

class WithdrawLogAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<WithdrawLog>
) : CommonAdapter<WithdrawLog>(context, itemLayout, brId, list.toMutableList())
