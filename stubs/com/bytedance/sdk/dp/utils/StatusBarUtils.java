// Stand-in for the content SDK's internals: the platform's status bar height.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
