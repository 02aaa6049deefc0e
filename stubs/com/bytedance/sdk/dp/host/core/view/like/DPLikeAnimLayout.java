// Stand-in for the content SDK's internals: the tap layer over a draw video: a tap, a double tap and a long press go to its listener.
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPLikeAnimLayout extends FrameLayout {
    private final GestureDetector detector;
    private OnLikeAnimListener listener;
    private boolean canShowLikeAnim = true;

    public interface OnLikeAnimListener {
        void onTap();

        void onDoubleTap();

        void onLongPress();
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongPress();
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null && canShowLikeAnim) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onTap();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public OnLikeAnimListener getListener() {
        return listener;
    }

    public void setListener(OnLikeAnimListener listener) {
        this.listener = listener;
    }

    public void setCanShowLikeAnim(boolean canShow) {
        canShowLikeAnim = canShow;
    }

    public void start() {
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
    }

    public void reset() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
