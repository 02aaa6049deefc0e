// Stand-in for the content SDK's internals: a pull-to-refresh frame (pull down at the top to refresh, up at the end to load more); a child may stop it taking touches.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    private boolean needStopIntercept;
    private boolean refreshEnable;
    private boolean canSecondFloor;
    private int refreshHeight;
    private int pullToRefreshHeight;
    private int refreshOffset;
    private View refreshView;
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedStopIntercept(boolean stop) {
        needStopIntercept = stop;
    }

    public void setIsCanSecondFloor(boolean canSecondFloor) {
        this.canSecondFloor = canSecondFloor;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setRefreshHeight(int height) {
        refreshHeight = height;
    }

    public void setPullToRefreshHeight(int height) {
        pullToRefreshHeight = height;
    }

    public void setRefreshOffset(int offset) {
        refreshOffset = offset;
    }

    public void setRefreshView(View view) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight);
        lp.topMargin = refreshOffset;
        view.setVisibility(GONE);
        addView(view, lp);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshView != null) {
            refreshView.setTranslationY(0);
            refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needStopIntercept) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && canRefresh() || dy < -slop && canLoad()) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canRefresh() && refreshView != null) {
                    refreshView.setVisibility(VISIBLE);
                    refreshView.setTranslationY(canSecondFloor ? dy - refreshHeight : Math.min(dy, refreshHeight) - refreshHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= pullToRefreshHeight && canRefresh()) {
                    setRefreshing(true);
                    onRefreshListener.onRefresh();
                } else if (-dy >= pullToRefreshHeight && canLoad()) {
                    loading = true;
                    onLoadListener.onLoad();
                } else {
                    setRefreshing(refreshing);
                }
                return true;
            default:
                return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN
                        && (onRefreshListener != null || onLoadListener != null);
        }
    }

    private boolean canRefresh() {
        return refreshEnable && onRefreshListener != null && !refreshing && !content().canScrollVertically(-1);
    }

    private boolean canLoad() {
        return onLoadListener != null && !loading && !content().canScrollVertically(1);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return this;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
