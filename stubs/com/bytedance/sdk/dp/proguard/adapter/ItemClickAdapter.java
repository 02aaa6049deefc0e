// Stand-in for the content SDK's internals: a list adapter whose cell types take the items they are for, with item clicks.
package com.bytedance.sdk.dp.proguard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;

import java.util.ArrayList;
import java.util.List;

public class ItemClickAdapter extends RecyclerView.Adapter<ViewHolderWrapper> {
    private final List<Object> items = new ArrayList<>();
    private final List<ItemViewHolder> cellTypes = new ArrayList<>();
    private OnItemClickListener listener;

    protected void addCellType(ItemViewHolder cellType) {
        cellTypes.add(cellType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    public void addItems(List<?> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
        // The grid hides its progress bar on a range-changed notice.
        notifyItemRangeChanged(start, data.size());
    }

    public void insert(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < cellTypes.size(); i++) {
            if (cellTypes.get(i).isForData(items.get(position), position)) {
                return i;
            }
        }
        throw new IllegalStateException("no cell for item " + position);
    }

    @NonNull
    @Override
    public ViewHolderWrapper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object layout = cellTypes.get(viewType).getLayoutId();
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        return new ViewHolderWrapper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderWrapper holder, int position) {
        final Object item = items.get(position);
        cellTypes.get(holder.getItemViewType()).bindView(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.onItemLongClick(v, item, holder, holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object obj, ViewHolderWrapper holder, int position);

        boolean onItemLongClick(View view, Object obj, ViewHolderWrapper holder, int position);
    }
}
