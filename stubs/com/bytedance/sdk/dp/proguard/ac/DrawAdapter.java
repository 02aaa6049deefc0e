// Stand-in for the content SDK's internals: the draw pager's adapter (a DrawHolder per page, shown/hidden as pages are selected)
// and its contracts with its host (page actions, player state, video events).
package com.bytedance.sdk.dp.proguard.ac;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.PlayInfo;

import java.util.ArrayList;
import java.util.List;

public final class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.Page> {
    private final List<DrawItem> items = new ArrayList<>();
    private final SparseArray<Page> pages = new SparseArray<>();
    private final DPWidgetDrawParams params;
    private final DrawActionListener listener;
    private int selected;
    private Page current;

    public DrawAdapter(DPWidgetDrawParams params, DrawActionListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void addItems(List<DrawItem> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void select(int position) {
        selected = position;
        if (current != null) {
            current.holder.onHide();
        }
        current = pages.get(position);
        if (current != null) {
            current.holder.onShow();
        }
    }

    public void bindCommentCount(long groupId, int count) {
        for (DrawItem item : items) {
            if (item.getGroupId() == groupId) {
                item.setCommentCount(count);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).holder.bindCommentCount(groupId, count);
        }
    }

    public void pause() {
        if (current != null) {
            current.holder.onHide();
        }
    }

    public void resume() {
        if (current != null) {
            current.holder.onResume();
        }
    }

    @NonNull
    @Override
    public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DrawHolder holder = new DrawHolder(0, 0, listener, params, 0, null, params.mScene, null, null, null, null, null);
        return new Page(holder, holder.createView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final Page page, int position) {
        page.position = position;
        page.holder.bind(position == items.size() - 1, items.get(position), position);
        pages.put(position, page);
        if (position == selected && current != page) {
            current = page;
            page.itemView.post(new Runnable() {
                @Override
                public void run() {
                    page.holder.onShow();
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull Page page) {
        pages.remove(page.position);
        if (current == page) {
            current = null;
        }
        page.holder.onReset();
        page.holder.onRecycle();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Page extends RecyclerView.ViewHolder {
        final DrawHolder holder;
        int position;

        Page(DrawHolder holder, View view) {
            super(view);
            this.holder = holder;
        }
    }

    public interface DrawActionListener {
        Activity getActivity();

        int getCurrentPosition();

        String getVideoType(DrawItem item);

        String getLocalType();

        long getCacheSize();

        VideoListener getVideoListener();

        void setPlaying(boolean playing);

        void onVideoStart();

        void onVideoShow(DrawItem item);

        void onVideoEnd(boolean userAction);

        void onPlayInfoUpdated(PlayInfo payload);

        void onActionClick(View view, DrawItem item);

        void onCommentClick(View view, DrawItem item);

        void onCollectionClick(View view, DrawItem item);

        void onDoubleTap(View view, DrawItem item);
    }

    public interface VideoListener {
        void onVideoPlay(DrawItem item);

        void onVideoPause(DrawItem item);

        void onVideoContinue(DrawItem item);

        void onVideoOver(DrawItem item);

        void onVideoComplete(DrawItem item);
    }
}
