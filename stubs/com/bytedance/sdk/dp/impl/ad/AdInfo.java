// Stand-in for the content SDK's internals: the ad slot of a draw ad page (its position in the feed).
package com.bytedance.sdk.dp.impl.ad;

public class AdInfo {
    private final int position;

    public AdInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
