// Stand-in for the content SDK's internals: the ringtone entry of a draw video, hidden for ads.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawRingtoneView extends TextView {
    public DPDrawRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdType(boolean ad) {
        setVisibility(ad ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
