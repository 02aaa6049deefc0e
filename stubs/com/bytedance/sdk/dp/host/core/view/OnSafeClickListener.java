// Stand-in for the content SDK's internals: a click listener that ignores a second tap within half a second.
package com.bytedance.sdk.dp.host.core.view;

import android.os.SystemClock;
import android.view.View;

public class OnSafeClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= 500) {
            lastClick = now;
            onSafeClick();
        }
    }

    protected void onSafeClick() {
    }
}
