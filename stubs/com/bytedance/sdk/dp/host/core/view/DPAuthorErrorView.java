// Stand-in for the content SDK's internals: the author page's load error, tapped to retry.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class DPAuthorErrorView extends TextView {
    public DPAuthorErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.ttdp_author_load_error);
    }
}
