// Stand-in for the content SDK's internals: a loaded ad as the SDK reports it.
package com.bytedance.sdk.dp.core.base;

import java.util.Map;

public abstract class BaseAd {
    public abstract Map<String, Object> getAdExtras();

    public abstract String getAdId();
}
