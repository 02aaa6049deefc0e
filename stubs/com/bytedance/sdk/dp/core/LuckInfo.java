// Stand-in for the content SDK's internals: the luck and ad listeners the host registered for the draw and grid feeds.
package com.bytedance.sdk.dp.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPLuckListener;

public final class LuckInfo {
    public static IDPLuckListener sDrawListener;
    public static IDPLuckListener sGridListener;
    public static IDPAdListener sDrawAdListener;
    public static IDPAdListener sGridAdListener;
    public static IDPLuckListener sCallback;

    /** The reward pendant of a luck scene; the luck service is not here, so there is none. */
    public static View createLuckView(Context context, int scene) {
        return null;
    }
}
