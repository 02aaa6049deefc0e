// Stand-in for the content SDK's internals: a list adapter whose cells its factory makes per item.
package com.bytedance.sdk.dp.proguard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.holder.BaseHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected final List<Object> items = new ArrayList<>();
    private final ViewHolderFactory factory;
    private OnItemClickListener listener;

    public MultiTypeAdapter(ViewHolderFactory factory) {
        this.factory = factory;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<?> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder<?> holder = factory.createHolder(items.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
        return new ViewHolder(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.getHolder().bind(holder, position);
        final Object item = items.get(position);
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
        void onItemClick(View host, Object result, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View host, Object result, ViewHolder viewHolder, int position);
    }
}
