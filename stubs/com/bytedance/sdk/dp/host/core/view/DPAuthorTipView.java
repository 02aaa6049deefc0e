// Stand-in for the content SDK's internals: one count of the author header (a number over its label).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPAuthorTipView extends TextView {
    public DPAuthorTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTip(String label, String count) {
        setText(count + " " + label);
    }
}
