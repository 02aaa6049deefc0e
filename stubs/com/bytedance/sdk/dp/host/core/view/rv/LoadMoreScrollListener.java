// Stand-in for the content SDK's internals: calls onLoadMore when a list is scrolled to its end.
package com.bytedance.sdk.dp.host.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if ((dx > 0 && !recyclerView.canScrollHorizontally(1)) || (dy > 0 && !recyclerView.canScrollVertically(1))) {
            onLoadMore();
        }
    }

    protected void onLoadMore() {
    }
}
