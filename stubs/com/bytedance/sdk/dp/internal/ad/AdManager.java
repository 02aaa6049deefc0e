// Stand-in for the content SDK's internals: loads ads from the ad SDK; its stand-in fills none.
package com.bytedance.sdk.dp.internal.ad;

import com.bytedance.sdk.dp.utils.LG;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdCallbacks obtainAd(AdKey key) {
        return null;
    }

    public void loadAd(AdKey key, int count) {
        LG.d("AdManager", "no ad filled for " + key.getCodeId());
    }
}
