// Replacement for the content SDK's internals: one queued toast, shown as a platform toast.
package com.bytedance.sdk.dp.host.toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

class ToastRecord {
    private final Context context;
    private final Toast toast;
    private final int duration;
    private final int priority;

    ToastRecord(Context context, Toast toast, int duration, int priority) {
        this.context = context;
        this.toast = toast;
        this.duration = duration;
        this.priority = priority;
    }

    int getPriority() {
        return priority;
    }

    int getDuration() {
        return duration;
    }

    Context getContext() {
        return context;
    }

    ToastRecord getNext() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return this;
    }

    void show() {
        toast.show();
    }

    void dispose() {
        toast.cancel();
    }
}
