// Stand-in for the content SDK's internals: the frame the dislike panel is shown in, and the callback of a dislike.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.widget.RelativeLayout;

public class DPDislikeRelativeLayout extends RelativeLayout {
    public DPDislikeRelativeLayout(Context context) {
        super(context);
    }

    public interface DislikeCallback {
        void call();
    }
}
