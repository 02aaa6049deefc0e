// Stand-in for the content SDK's internals: reads what the ad SDK reports about an ad.
package com.bytedance.sdk.dp.core.ad;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

final class AdUtils {
    static Map<String, Object> getAdExtras(TTNativeAd ad) {
        return ad == null ? null : ad.getMediaExtraInfo();
    }

    static String getAdId(TTNativeAd ad) {
        Map<String, Object> extras = getAdExtras(ad);
        return extras == null ? null : String.valueOf(extras.get("ad_id"));
    }
}
