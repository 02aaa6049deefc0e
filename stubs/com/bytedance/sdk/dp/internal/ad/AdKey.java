// Stand-in for the content SDK's internals: which ad slot an ad is for.
package com.bytedance.sdk.dp.internal.ad;

public class AdKey {
    private final String codeId;
    private final String category;

    public AdKey(String codeId, String category) {
        this.codeId = codeId;
        this.category = category;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCategory() {
        return category;
    }
}
