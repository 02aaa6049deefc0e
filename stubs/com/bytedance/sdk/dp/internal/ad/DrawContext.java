// Stand-in for the content SDK's internals: the ad slot of a native draw ad page (the id its host listener is kept under).
package com.bytedance.sdk.dp.internal.ad;

public class DrawContext {
    private final int id;

    public DrawContext(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
