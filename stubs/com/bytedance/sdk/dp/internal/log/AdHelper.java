// Stand-in for the content SDK's internals: fills the map a host's ad listener gets for a native draw ad page.
package com.bytedance.sdk.dp.internal.log;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.internal.ad.DrawContext;

import java.util.Map;

public final class AdHelper {
    public static void putAdInfo(Map<String, Object> map, DrawContext context, AdCallbacks ad, DrawItem item) {
        map.put("ad_slot", context.getId());
        map.put("ad_title", ad.getTitle());
        if (item != null) {
            map.put("group_id", item.getGroupId());
        }
    }

    public static void putDuration(long duration, Map<String, Object> map) {
        map.put("duration", duration);
    }

    public static void putPlayPosition(long position, Map<String, Object> map) {
        map.put("play_position", position);
    }
}
