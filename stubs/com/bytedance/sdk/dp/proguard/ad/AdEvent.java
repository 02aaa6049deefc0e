// Stand-in for the content SDK's internals: an ad for a code id was loaded.
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class AdEvent extends BaseModel {
    private final String codeId;

    public AdEvent(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
