// Stand-in for the content SDK's internals: shows one loaded ad and reports its close.
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.utils.LG;

public class AdShowTask {
    private String category;
    private String codeId;
    private AdCallbacks ad;
    private Runnable closeCallback;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setAd(AdCallbacks ad) {
        this.ad = ad;
    }

    public void setCloseCallback(Runnable closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void show() {
        LG.d("AdShowTask", "show " + codeId + " in " + category);
        ad.show(closeCallback);
    }
}
