// Stand-in for the content SDK's internals: the grid's list, a video cell per feed item and an ad cell per ad item.
package com.bytedance.sdk.dp.feed.grid;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.ad.AdRequest;
import com.bytedance.sdk.dp.core.ad.PresenterCallback;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemClickAdapter;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;
import com.bytedance.sdk.dp.utils.CountFormatter;

class GridAdapter extends ItemClickAdapter implements PresenterCallback {
    private AdRequest adRequest;

    GridAdapter(final Context context, final ActionListener actionListener, DPWidgetGridParams gridParams,
                RecyclerView recyclerView, AdRequest adRequest, String category) {
        this.adRequest = adRequest;
        addCellType(new ItemViewHolder() {
            @Override
            public boolean isForData(Object data, int position) {
                return data instanceof DrawItem && !((DrawItem) data).isAd();
            }

            @Override
            public Object getLayoutId() {
                return R.layout.ttdp_item_grid_video;
            }

            @Override
            public void bindView(final ViewHolderWrapper holder, Object data, int position) {
                final DrawItem item = (DrawItem) data;
                ImageLoader.with(context).load(item.getCoverUrl()).centerCrop()
                        .into((ImageView) holder.findViewById(R.id.ttdp_grid_item_cover));
                holder.setText(R.id.ttdp_grid_item_desc, item.getTitle());
                holder.setText(R.id.ttdp_grid_item_like, CountFormatter.format(item.getLikeCount(), 2) + "赞");
                holder.findViewById(R.id.ttdp_grid_item_dislike).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onItemAction(v, holder.getAdapterPosition(), item);
                    }
                });
            }
        });
        BaseGridAdAdapter adCell = gridParams.mCardStyle == 2 ? new GridAdCardAdapter() : new BaseGridAdAdapter();
        adCell.setRecyclerView(recyclerView);
        adCell.setAdCallback(actionListener);
        adCell.setPresenterCallback(this);
        addCellType(adCell);
    }

    void setGridParams(DPWidgetGridParams gridParams, String category, AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public AdRequest getAdRequest() {
        return adRequest;
    }

    interface ActionListener {
        void onItemAction(View dislikeView, int position, DrawItem item);
    }
}
