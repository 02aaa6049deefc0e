/*
 * Forwards touches that land in an enlarged rectangle around a view to that view, so a small
 * control reacts to taps near it. The parent calls onTouchEvent with coordinates in its own space;
 * a down inside the rectangle starts forwarding, and the moves, up or cancel of that gesture then
 * go to the view. Forwarded events are moved to the view's center while inside a slop-widened
 * rectangle, and to a point outside the view otherwise, so the view keeps or drops its pressed
 * state as a normal touch would.
 */
package com.bytedance.sdk.dp.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * @Description 辅助对控件进行点击范围的扩大。
 */
public class ExpandedTouchDelegate extends TouchDelegate {
    private View delegateView;

    /**
     * Expanded hit area in the parent's coordinates, as built by ScreenUtils.expandTouchArea.
     */
    private Rect bounds;
    /**
     * bounds grown by the touch slop on every side; with a slop of 8 px a 100x100 box becomes
     * 116x116, so small finger drift after the down still counts as inside.
     */
    private Rect slopBounds;
    private int scaledTouchSlop;
    /**
     * Set by ACTION_DOWN and read by the later events of the same gesture; only a down inside
     * bounds sends the rest of the gesture to the view.
     */
    private boolean downInside;

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.bounds = bounds;
        ViewConfiguration vc = ViewConfiguration.get(delegateView.getContext());
        scaledTouchSlop = vc.getScaledTouchSlop();
        slopBounds = new Rect(bounds);
        slopBounds.inset(-scaledTouchSlop, -scaledTouchSlop);
        this.delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bounds.contains(x, y)) {
                    downInside = true;
                    sendToDelegate = true;
                } else {
                    downInside = false;
                    hit = false;
                    sendToDelegate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = downInside;
                if (sendToDelegate) {
                    if (slopBounds.contains(x, y)) {
                        hit = true;
                    } else {
                        hit = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = downInside;
                downInside = false;
                hit = true;
                break;
        }

        if (sendToDelegate) {
            final View delegateView = this.delegateView;
            if (hit) {
                // Move the event to the center of the delegate view.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // Offset event coordinates to be outside the delegate view.
                float offset = -(scaledTouchSlop * 2);
                // With a slop of 8 px the point is (-16, -16), outside the view by more than its
                // own slop, so the view drops its press and an up there does not click.
                event.setLocation(offset, offset);
            }
            // A hidden or gone view receives nothing, and the parent gets false.
            if (delegateView.getVisibility() == View.VISIBLE) {
                return delegateView.dispatchTouchEvent(event);
            } else {
                return false;
            }
        }
        return false;
    }
}
