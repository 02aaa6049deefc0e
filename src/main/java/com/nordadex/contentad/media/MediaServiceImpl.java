/*
 * Singleton that initialises the content SDK, remembers whether that succeeded and creates the
 * draw fragment.
 */
package com.nordadex.contentad.media;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;

public class MediaServiceImpl {
    private static final MediaServiceImpl INSTANCE = new MediaServiceImpl();

    private volatile boolean dpInited;

    public static MediaServiceImpl getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        DPSdk.init(app);
        // Read right after init returns; volatile, so other threads see the flag set here.
        dpInited = DPSdk.isInitSuccess();
    }

    public boolean isDPInited() {
        return dpInited;
    }

    public Fragment getDrawFragment() {
        return DrawFragment.Companion.newInstance();
    }
}
