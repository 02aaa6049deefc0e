// Stand-in for the content SDK's internals: times how long each cell of a list stays at least half in sight.
package com.bytedance.sdk.dp.core.impression;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ImpressionTracker {
    private final Map<Object, Long> shown = new HashMap<>();
    private RecyclerView recyclerView;
    private Callback callback;
    private long exposureDuration;

    public void setExposureDuration(long exposureDuration) {
        this.exposureDuration = exposureDuration;
    }

    public void bind(final RecyclerView recyclerView, final Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                callback.onItemAttached(dataOf(view), recyclerView.getChildAdapterPosition(view));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                callback.onItemDetached(dataOf(view), recyclerView.getChildAdapterPosition(view));
            }
        });
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        long now = SystemClock.elapsedRealtime();
        Rect rect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            Object data = dataOf(child);
            if (data == null) {
                continue;
            }
            boolean visible = child.getGlobalVisibleRect(rect) && rect.height() * 2 >= child.getHeight();
            if (visible && !shown.containsKey(data)) {
                shown.put(data, now);
            } else if (!visible && shown.containsKey(data)) {
                report(data, shown.remove(data), now);
            }
        }
    }

    public void pause() {
        long now = SystemClock.elapsedRealtime();
        for (Map.Entry<Object, Long> entry : shown.entrySet()) {
            report(entry.getKey(), entry.getValue(), now);
        }
        shown.clear();
    }

    public void resume() {
        if (recyclerView != null) {
            onScrolled(recyclerView, 0, 0);
        }
    }

    private void report(Object data, long enterTime, long exitTime) {
        if (data instanceof DrawItem && exitTime - enterTime >= exposureDuration) {
            callback.onImpression((DrawItem) data, enterTime, exitTime);
        }
    }

    @Nullable
    private Object dataOf(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        return holder instanceof ViewHolder ? ((ViewHolder) holder).getHolder().getData() : null;
    }

    public interface Callback {
        void onItemAttached(@Nullable Object data, int position);

        void onItemDetached(@Nullable Object data, int position);

        void onImpression(@Nullable DrawItem item, long enterTime, long exitTime);
    }
}
