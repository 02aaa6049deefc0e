// Stand-in for the AnyThink ad SDK's logger: writes to logcat.
package com.anythink.expressad.foundation.h;

import android.util.Log;

public final class n {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
