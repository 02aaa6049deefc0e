// Stand-in for the content SDK's analytics: how long a page stayed shown.
package com.bytedance.sdk.dp.core.impression;

import com.bytedance.sdk.dp.core.event.EventBuilder;

import java.util.Map;

public final class PageStayLogger {
    public static void logStay(String pageKey, String page, String fromTab, long stayTime, Map<String, Object> extra) {
        EventBuilder.create(pageKey, "stay_page", fromTab, extra)
                .put("page", page)
                .put("stay_time", stayTime)
                .send();
    }
}
