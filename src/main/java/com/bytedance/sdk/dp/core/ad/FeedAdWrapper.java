/*
 * Adapts a TTNativeAd to the BaseAd contract by forwarding both the extras and the ad id lookups
 * to AdUtils, using the ad supplied at construction.
 */
package com.bytedance.sdk.dp.core.ad;

import com.bytedance.sdk.dp.core.base.BaseAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

class FeedAdWrapper extends BaseAd {

    private TTNativeAd ad;

    FeedAdWrapper(TTNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public Map<String, Object> getAdExtras() {
        return AdUtils.getAdExtras(ad);
    }

    @Override
    public String getAdId() {
        return AdUtils.getAdId(ad);
    }

}
