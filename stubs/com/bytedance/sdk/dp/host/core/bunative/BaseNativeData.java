// Stand-in for the content SDK's internals: native banner data holding its feed item.
package com.bytedance.sdk.dp.host.core.bunative;

import com.bytedance.sdk.dp.config.DrawItem;

public class BaseNativeData {
    private final DrawItem mFeed;

    public BaseNativeData(DrawItem feed) {
        mFeed = feed;
    }
}
