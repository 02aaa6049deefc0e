// Stand-in for the content SDK's internals: one of the author's mixes in the row above the works.
package com.bytedance.sdk.dp.proguard.author;

import android.widget.TextView;

import com.bytedance.sdk.dp.core.config.MixItem;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.holder.BaseHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder;

class MixItemHolder extends BaseHolder<MixItem> {
    MixItemHolder(MixItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_author2_mix;
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.getTitle());
    }
}
