/*
 * Holds one process-wide context; the first non-null value passed to setContext wins and later
 * calls are ignored.
 */
package com.bytedance.sdk.dp.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * description: 保存全局上下文
 **/
public final class InnerManager {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        if (ctx == null || context != null) {
            return;
        }
        // Keeps the application context, so an Activity passed in is not held by this static
        // field.
        InnerManager.context = ctx.getApplicationContext();
    }

}
