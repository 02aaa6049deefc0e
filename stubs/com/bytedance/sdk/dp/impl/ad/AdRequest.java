// Stand-in for the content SDK's internals: a request for a draw ad (its code id).
package com.bytedance.sdk.dp.impl.ad;

public class AdRequest {
    private String codeId;

    public static AdRequest obtain() {
        return new AdRequest();
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
