// Stand-in for the content SDK's internals: server settings; without a settings answer the defaults hold (insert ads off).
package com.bytedance.sdk.dp.internal.settings;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private final int newsInteractionAwake = -1;
    private final boolean newsInteractionLoop = false;
    private final int newsInteractionLoopInterval = 0;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public int getNewsInteractionAwake() {
        return newsInteractionAwake;
    }

    public boolean isNewsInteractionLoop() {
        return newsInteractionLoop;
    }

    public int getNewsInteractionLoopInterval() {
        return newsInteractionLoopInterval;
    }
}
