// Stand-in for the content SDK's internals: a layout whose content view can be swiped away to the right.
package com.bytedance.sdk.dp.host.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DPSwipeBackLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private final int touchSlop;
    private boolean enableGesture = true;
    private View contentView;
    private SwipeListener listener;
    private float downX;
    private boolean swiping;

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setEnableShadow(boolean enable) {
        setBackgroundColor(enable ? 0x66000000 : 0);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && ev.getRawX() - downX > touchSlop) {
            swiping = true;
            if (listener != null) {
                listener.onSwipeStart();
                listener.onStateChanged(STATE_DRAGGING);
            }
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swiping) {
            return super.onTouchEvent(event);
        }
        float dx = Math.max(0, event.getRawX() - downX);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            contentView.setTranslationX(dx);
            if (listener != null) {
                listener.onScrolled((int) dx, dx / getWidth());
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            if (listener != null) {
                listener.onStateChanged(STATE_IDLE);
            }
            if (dx > getWidth() / 2f && listener != null) {
                listener.onSwipeClose();
            } else {
                contentView.setTranslationX(0);
            }
        }
        return true;
    }

    public interface SwipeListener {
        void onSwipeStart();

        void onSwipeClose();

        void onStateChanged(int state);

        void onScrolled(int position, float offsetPositive);
    }
}
