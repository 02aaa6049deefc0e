// Stand-in for the content SDK's internals: whether one of its pages is in sight, which the luck state follows.
package com.bytedance.sdk.dp.host;

public final class SdkHostManager {
    private static final SdkHostManager INSTANCE = new SdkHostManager();
    private boolean visible;

    public static SdkHostManager getInstance() {
        return INSTANCE;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getLuckState() {
        return visible ? 1 : 0;
    }
}
