// Stand-in for the content SDK's internals: the error layer of a draw video with a retry tap.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPErrorView extends FrameLayout {
    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void performRetry() {
        performClick();
    }
}
