// Stand-in for the content SDK's internals: a request for a native draw ad (the video it sits after).
package com.bytedance.sdk.dp.internal.ad;

public class AdRequestBuilder {
    private long itemId;

    public static AdRequestBuilder obtain() {
        return new AdRequestBuilder();
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
