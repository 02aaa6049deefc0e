// Stand-in for the content SDK's internals: what an ad load asks for.
package com.bytedance.sdk.dp.core.ad;

import com.bytedance.sdk.dp.config.DrawItem;

public final class AdRequest {
    private String codeId;
    private DrawItem drawItem;

    public static AdRequest obtain() {
        return new AdRequest();
    }

    public AdRequest setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdRequest setDrawItem(DrawItem drawItem) {
        this.drawItem = drawItem;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }
}
