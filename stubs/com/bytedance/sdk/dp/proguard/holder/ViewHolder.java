// Stand-in for the content SDK's internals: the recycler view holder of a cell.
package com.bytedance.sdk.dp.proguard.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final BaseHolder<?> holder;

    public ViewHolder(View itemView, BaseHolder<?> holder) {
        super(itemView);
        this.holder = holder;
    }

    public BaseHolder<?> getHolder() {
        return holder;
    }
}
