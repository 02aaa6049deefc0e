// Stand-in for the content SDK's internals: the author page's vertical scroller; reports the bottom once until resetLoading.
package com.bytedance.sdk.dp.host.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class DPScrollerLayout extends NestedScrollView {
    private OnVerticalScrollChangeListener listener;
    private boolean loading;

    public DPScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (listener != null) {
                    listener.onScrollChanged(v, scrollY, scrollY - oldScrollY, scrollY - oldScrollY);
                }
            }
        });
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        this.listener = listener;
    }

    public boolean isAtBottom() {
        if (loading || canScrollVertically(1)) {
            return false;
        }
        loading = true;
        return true;
    }

    public void resetLoading() {
        loading = false;
    }

    public interface OnVerticalScrollChangeListener {
        void onScrollChanged(View host, int totalDy, int dy, int velocity);
    }
}
