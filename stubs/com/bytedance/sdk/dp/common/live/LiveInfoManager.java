// Stand-in for the live SDK: the live room the draw feed links to; the stand-in has none.
package com.bytedance.sdk.dp.common.live;

public final class LiveInfoManager {
    private static final LiveInfoManager INSTANCE = new LiveInfoManager();
    private String liveId;
    private String liveUrl;

    public static LiveInfoManager getInstance() {
        return INSTANCE;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
