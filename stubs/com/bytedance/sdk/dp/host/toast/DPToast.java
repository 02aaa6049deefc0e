// Replacement for the content SDK's internals: toast entry point over the toast queue.
package com.bytedance.sdk.dp.host.toast;

import android.app.Activity;
import android.content.Context;

public final class DPToast {
    static ToastRecord current;

    public static ToastBuilder make(Context context) {
        return new ToastBuilder(context);
    }

    public static void cancel(Activity activity) {
        ToastRecord record = current;
        if (record != null && record.getContext() == activity) {
            record.dispose();
        }
    }
}
