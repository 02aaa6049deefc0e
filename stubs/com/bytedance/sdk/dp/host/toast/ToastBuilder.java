// Replacement for the content SDK's internals: builds a toast from the SDK's toast layout.
package com.bytedance.sdk.dp.host.toast;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class ToastBuilder {
    private final Context context;
    private View view;
    private int duration;
    private int gravity;
    private int x;
    private int y;

    ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder setView(View view) {
        this.view = view != null ? view : LayoutInflater.from(context).inflate(R.layout.ttdp_view_toast, null);
        return this;
    }

    public ToastBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastBuilder setGravity(int gravity, int x, int y) {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        return this;
    }

    public ToastBuilder setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
        return this;
    }

    public ToastBuilder setTextWithSize(int id, String text, float size) {
        TextView tv = view.findViewById(id);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public void show() {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(gravity, x, y);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        ToastRecord record = new ToastRecord(context, toast, duration, 0);
        DPToast.current = record;
        ToastQueueHandler.getInstance().addRecord(record);
    }
}
