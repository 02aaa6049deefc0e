// Stand-in for the live SDK: the service that makes live preview views.
package com.bytedance.sdk.dp.internal.live;

import android.content.Context;

public interface LiveService {
    LivePreviewView makePreviewCoverView(Context context, String prefix, String suffix);
}
