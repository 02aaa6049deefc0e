/*
 * Works out a top inset height, preferring notch sizes and checking NotchChecker in this order: a
 * vendor size read by reflection, a fixed pair, then a pair scaled from dp. Otherwise it falls
 * back to the plain status bar height. Each size is a two-element array whose second entry is the
 * height used.
 */
package com.bytedance.sdk.dp.helper;

import android.content.Context;

import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.utils.StatusBarUtils;

import java.lang.reflect.Method;

public class ScreenSizeUtils {
    public static int[] getDefaultDeviceSize(Context context) {
        int[] size = new int[]{0, 0};
        // Raw values with no density scaling, unlike getScaledDefaultSize.
        size[0] = 324;
        size[1] = 80;
        return size;
    }

    public static int[] getHuaweiNotchSize(Context context) {
        int[] defaultSize = new int[]{0, 0};
        // Any failure to load or invoke the vendor class returns {0, 0}, which gives a height of
        // 0.
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return defaultSize;
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int height = 0;
        if (NotchChecker.hasHuaweiNotch()) {
            height = getHuaweiNotchSize(context)[1];
        } else if (NotchChecker.hasFixedSizeNotch()) {
            height = getDefaultDeviceSize(context)[1];
        } else if (NotchChecker.hasScaledNotch()) {
            height = getScaledDefaultSize(context)[1];
        } else {
            height = StatusBarUtils.getStatusBarHeight(context);
        }
        return height;
    }

    public static int[] getScaledDefaultSize(Context context) {
        int[] size = new int[]{0, 0};
        // Converted with dp2px, so the height is 27 dp in pixels for the current screen.
        size[0] = ScreenUtils.dp2px(100.0f);
        size[1] = ScreenUtils.dp2px(27.0f);
        return size;
    }
}
