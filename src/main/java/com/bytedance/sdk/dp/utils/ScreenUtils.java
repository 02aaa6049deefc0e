/*
 * Screen and view helpers: display metrics cached in static fields, unit conversions, status bar
 * height, touch-area expansion, and small visibility and color checks. Metrics are read once, in
 * the static initializer through InnerManager's context or else on the first getter call with a
 * usable context; each later getter call only swaps width and height to match the current
 * orientation. Unit conversions read the system resources' density instead of the cached fields.
 */
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;

/**
 * 获取屏幕宽高工具类
 */
public final class ScreenUtils {

    /**
     * -1 marks unset; updateMetrics reloads all five metric fields while any of them is still
     * negative.
     */
    private static float density = -1;
    private static float scaledDensity = -1;
    private static int densityDpi = -1;

    /**
     * 当前方向下的屏幕宽度
     */
    private static int screenWidthPx = -1;

    /**
     * 当前方向下的屏幕高度
     */
    private static int screenHeightPx = -1;

    /**
     * Cached status bar height in px; a value of 0 or less is not reused and is looked up again on
     * the next call.
     */
    private static int statusBarHeight = -1;

    static {
        Context context = InnerManager.getContext();
        updateMetrics(context);
    }

    /**
     * 扩大View有效点击区域
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left,
            final int right) {
        Rect bounds = new Rect();
        // getHitRect gives the view's current box in its parent's coordinates, the space in which
        // the parent passes events to its TouchDelegate, so the view must already be laid out.
        view.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;

        TouchDelegate touchDelegate = new ExpandedTouchDelegate(bounds, view);
        // The delegate goes on the direct parent and takes the place of any delegate it had, so
        // one parent expands only one child this way; the view must already have a parent.
        View parentView = (View) view.getParent();
        parentView.setTouchDelegate(touchDelegate);
    }

    public static void expandTouchAreaBy(final View view, final int offset) {
        expandTouchArea(view, offset, offset, offset, offset);
    }

    public static void preventLongClick(WebView x5) {
        if (x5 != null) {
            x5.setLongClickable(true);
            // Returning true consumes the long press, so the WebView's own long-press handling,
            // such as text selection, does not start.
            x5.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    private static void updateMetrics(Context context) {
        if (context == null) {
            context = InnerManager.getContext();
        }
        if (context == null) {
            return;
        }
        // Metrics are read only once; afterwards only the orientation swap below runs, so later
        // display size changes are not picked up.
        if (isMetricsUnset()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
            densityDpi = metrics.densityDpi;
            scaledDensity = metrics.scaledDensity;
            screenWidthPx = metrics.widthPixels;
            screenHeightPx = metrics.heightPixels;
        }
        if (context.getResources() != null && context.getResources().getConfiguration() != null) {
            // In portrait the width is the short side, otherwise the long side. For example,
            // 1920x1080 read in portrait becomes width 1080, height 1920.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidthPx > screenHeightPx) {
                    // XOR swap without a temporary variable; the three steps must stay in this
                    // order.
                    screenWidthPx = screenWidthPx ^ screenHeightPx;
                    screenHeightPx = screenWidthPx ^ screenHeightPx;
                    screenWidthPx = screenWidthPx ^ screenHeightPx;
                }
            } else {
                if (screenWidthPx < screenHeightPx) {
                    screenWidthPx = screenWidthPx ^ screenHeightPx;
                    screenHeightPx = screenWidthPx ^ screenHeightPx;
                    screenWidthPx = screenWidthPx ^ screenHeightPx;
                }
            }
        }
    }

    private static boolean isMetricsUnset() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidthPx < 0 || screenHeightPx < 0;
    }

    /**
     * 获取当前方向下的屏幕宽度
     *
     * @param context 上下文
     * @return int值屏幕宽度px
     */
    public static int getScreenWidth(Context context) {
        updateMetrics(context);
        return screenWidthPx;
    }

    /**
     * 获取当前方向下的屏幕高度
     *
     * @param context 上下文
     * @return int值屏幕高度px
     */
    public static int getScreenHeight(Context context) {
        updateMetrics(context);
        return screenHeightPx;
    }

    /**
     * Returns the same value as getScreenWidth.
     */
    public static int getOrientedWidth(Context context) {
        updateMetrics(context);
        return screenWidthPx;
    }

    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        if (scale == 0) {
            scale = 1;
        }
        // Adding 0.5 before truncating rounds to nearest: 301 px at density 2 gives 150.5 + 0.5,
        // so 151; a zero density is replaced by 1 to avoid dividing by zero.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        // Same rounding: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int height = 0;
        if (context == null) {
            return height;
        }
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        if (result <= 0) {
            try {
                // Fallback by reflection on the platform's internal R.dimen class; any failure
                // leaves result at 0.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object obj = clazz.newInstance();
                Field field = clazz.getField("status_bar_height");
                int dimenId = Integer.parseInt(field.get(obj).toString());
                result = context.getResources().getDimensionPixelSize(dimenId);
            } catch (Throwable e) {
            }
        }
        statusBarHeight = result;
        return statusBarHeight;
    }

    public static void setVisibilityIfValid(View view, int visibility) {
        // Skips the call when the visibility already matches or the value is not one of the three
        // View constants.
        if (view != null && view.getVisibility() != visibility && isVisibilityValid(visibility)) {
            view.setVisibility(visibility);
        }
    }

    private static boolean isVisibilityValid(int visibility) {
        return (visibility == View.VISIBLE) || (visibility == View.GONE) || (visibility == View.INVISIBLE);
    }

    public static String getValidColor(String color, String backupColor) {
        String validColor;
        try {
            // Used only as a check: any Throwable from parsing, as for null or malformed strings,
            // returns backupColor, which is not itself checked.
            Color.parseColor(color);
            validColor = color;
        } catch (Throwable c) {
            validColor = backupColor;
        }
        return validColor;
    }
}
