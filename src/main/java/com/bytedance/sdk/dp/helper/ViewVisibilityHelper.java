/*
 * Decides whether a view counts as visible: it must be shown in its hierarchy, and its on-screen
 * area must cover at least the requested percentage of its full size. Any error counts as not
 * visible.
 */
package com.bytedance.sdk.dp.helper;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityHelper {

    /**
     * Returns 0 when visible, 1 when not shown and 2 when too little area shows.
     */
    private static int getVisibilityCode(View view, int visibilityPercent) throws Throwable {
        if (!isViewShown(view)) {
            return 1;
        }
        if (!isVisibleArea(view, visibilityPercent)) {
            return 2;
        }
        return 0;
    }

    private static boolean isVisibleArea(View view, int visibilityPercent) {
        boolean visible = false;
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            Rect r = new Rect();
            if (!view.getGlobalVisibleRect(r)) {
                return visible;
            }
            // Longs keep the areas and the times-100 products from overflowing. For a 100×200 view
            // with 100×100 on screen, 10000·100 equals 20000·50, so 50 percent passes and 60
            // fails. A zero-sized view never passes.
            long realArea = (long) r.height() * r.width();
            long viewArea = (long) view.getHeight() * view.getWidth();
            if (viewArea <= 0 || realArea * 100 < viewArea * visibilityPercent) {
                visible = false;
            } else {
                visible = true;
            }
        }
        return visible;
    }

    private static boolean isViewShown(View view) {
        return view != null && view.isShown();
    }

    public static boolean isViewVisible(View view, int visibilityPercent) {
        try {
            int visibilityCode = getVisibilityCode(view, visibilityPercent);
            return visibilityCode == 0;
        } catch (Throwable e) {
            return false;
        }
    }
}
