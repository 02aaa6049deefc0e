// Stand-in for the content SDK's analytics: author page show and work impression events.
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.event.EventBuilder;

import java.util.Map;

final class AuthorLogHelper {
    static void onPageShow(DrawItem item, int pageSource, IDPAdListener adListener, String fromTab, String pageKey, Map<String, Object> extra) {
        EventBuilder.create(pageKey, "enter_profile", fromTab, extra)
                .put("page_source", pageSource)
                .put("group_id", item == null ? 0L : item.getGroupId())
                .send();
    }

    static void report(String pageKey, DrawItem item, long enterTime, long exitTime, String fromTab, Map<String, Object> extra) {
        EventBuilder.create(pageKey, "client_show", fromTab, extra)
                .put("group_id", item == null ? 0L : item.getGroupId())
                .put("duration", exitTime - enterTime)
                .send();
    }
}
