/*
 * Adapts a BaseNativeData to a banner item and exposes its feed by reading the field mFeed through
 * reflection.
 */
package com.bytedance.sdk.dp.proguard.ai;

import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.utils.Reflector;

public class NativeFeedWrapper implements DPBanner.BannerItem<DrawItem> {

    public BaseNativeData nativeData;

    public NativeFeedWrapper(BaseNativeData nativeData) {
        this.nativeData = nativeData;
    }

    public DrawItem getFeed() {
        try {
            // Reads the feed held by the native data through reflection
            return (DrawItem) Reflector.on("com.bytedance.sdk.dp.host.core.bunative.BaseNativeData", true, this.getClass().getClassLoader())
                    .field("mFeed").get(nativeData);
        } catch (Reflector.DPReflectedException e) {
           // On a reflection failure, the stack trace is printed and null is returned, so callers
           // must handle a null feed.
           e.printStackTrace();
        }
        return null;
    }
}
