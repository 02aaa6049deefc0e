// Stand-in for the content SDK's internals: the pull-to-refresh frame around the draw pager; a child may stop it taking touches.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    private boolean needStopIntercept;

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedStopIntercept(boolean stop) {
        needStopIntercept = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !needStopIntercept && super.onInterceptTouchEvent(ev);
    }
}
