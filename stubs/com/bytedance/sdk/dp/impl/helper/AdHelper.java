// Stand-in for the content SDK's internals: fills the map a host's ad listener gets for a draw ad page.
package com.bytedance.sdk.dp.impl.helper;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.impl.ad.AdCallbacks;
import com.bytedance.sdk.dp.impl.ad.AdInfo;

import java.util.Map;

public final class AdHelper {
    public static void putAdInfo(Map<String, Object> map, AdInfo info, AdCallbacks ad, DrawItem item) {
        map.put("ad_position", info.getPosition());
        map.put("request_id", ad.getRequestId());
        if (item != null) {
            map.put("ad_code_id", item.getAdCodeId());
        }
    }

    public static void putValue(Object value, Map<String, Object> map) {
        map.put("value", value);
    }

    public static void putDuration(long duration, Map<String, Object> map) {
        map.put("duration", duration);
    }
}
