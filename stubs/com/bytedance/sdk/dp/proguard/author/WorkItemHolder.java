// Stand-in for the content SDK's internals: one work (cover and title) in the author's grid, a third of the grid wide.
package com.bytedance.sdk.dp.proguard.author;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.holder.BaseHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;

class WorkItemHolder extends BaseHolder<DrawItem> {
    private final RecyclerView recyclerView;

    WorkItemHolder(DrawItem item, RecyclerView recyclerView) {
        super(item);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_author2_work;
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        int width = recyclerView.getWidth() / 3;
        if (width > 0) {
            holder.itemView.getLayoutParams().height = width * 4 / 3;
        }
        ImageView cover = holder.itemView.findViewById(R.id.ttdp_author2_work_cover);
        ImageRequest request = ImageLoader.with(holder.itemView.getContext()).load(data.getCoverUrl());
        request.setConfig(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_author_header_bg);
        request.centerCrop();
        request.into(cover);
        TextView title = holder.itemView.findViewById(R.id.ttdp_author2_work_title);
        title.setText(data.getTitle());
    }
}
