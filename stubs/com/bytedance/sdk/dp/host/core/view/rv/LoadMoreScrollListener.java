// Stand-in for the content SDK's internals: calls onLoadMore when a list is scrolled to its end (or within getScrollOffset items of it), onScrollEnd when it stops.
package com.bytedance.sdk.dp.host.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if ((dx > 0 && !recyclerView.canScrollHorizontally(1)) || (dy > 0 && !recyclerView.canScrollVertically(1))
                || (dy > 0 && getScrollOffset() > 0 && nearEnd(recyclerView))) {
            onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollEnd();
        }
    }

    protected void onLoadMore() {
    }

    protected void onScrollEnd() {
    }

    protected int getScrollOffset() {
        return 0;
    }

    private boolean nearEnd(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || recyclerView.getChildCount() == 0) {
            return false;
        }
        int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        return last >= adapter.getItemCount() - 1 - getScrollOffset();
    }
}
