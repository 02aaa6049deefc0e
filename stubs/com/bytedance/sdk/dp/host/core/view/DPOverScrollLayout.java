// Stand-in for the content SDK's internals: reports a sideways drag (px, negative leftwards) over its list, and whether the list was at its end.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPOverScrollLayout extends FrameLayout {
    private ScrollListener listener;
    private float downX;

    public DPOverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && getChildCount() > 0) {
            listener.onOverScroll((int) (ev.getX() - downX), !getChildAt(0).canScrollHorizontally(1));
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollListener {
        void onOverScroll(int x, boolean scrollToEnd);
    }
}
