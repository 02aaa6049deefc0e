// Stand-in for the content SDK's internals: the luck and ad listeners the host registered for the draw and grid feeds.
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPLuckListener;

public final class LuckInfo {
    public static IDPLuckListener sDrawListener;
    public static IDPLuckListener sGridListener;
    public static IDPAdListener sDrawAdListener;
    public static IDPAdListener sGridAdListener;
}
