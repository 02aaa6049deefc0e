// Stand-in for the content SDK's internals: which ad SDK build the device uses.
package com.bytedance.sdk.dp.utils;

import android.os.Build;

public final class AdSdkUtils {
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
