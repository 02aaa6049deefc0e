// Stand-in for the content SDK's internals: the "followed" banner above a draw video's texts.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPDrawFollowSuccLayout extends FrameLayout {
    public static final int HEIGHT = 120;

    public DPDrawFollowSuccLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
