// Stand-in for the content SDK's internals: content of the dislike panel.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.view.View;

public interface DislikeView {
    View createView();

    void release();
}
