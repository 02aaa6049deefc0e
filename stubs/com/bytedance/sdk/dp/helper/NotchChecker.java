// Stand-in for the content SDK's internals: vendor notch checks by the vendors' system classes.
package com.bytedance.sdk.dp.helper;

import android.os.Build;

final class NotchChecker {
    static boolean hasHuaweiNotch() {
        return invokeBoolean("com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen");
    }

    static boolean hasFixedSizeNotch() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean hasScaledNotch() {
        try {
            Class<?> clazz = Class.forName("android.util.FtFeature");
            return (Boolean) clazz.getMethod("isFeatureSupport", int.class).invoke(clazz, 0x20);
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean invokeBoolean(String className, String method) {
        try {
            Class<?> clazz = Class.forName(className);
            return (Boolean) clazz.getMethod(method).invoke(clazz);
        } catch (Throwable e) {
            return false;
        }
    }
}
