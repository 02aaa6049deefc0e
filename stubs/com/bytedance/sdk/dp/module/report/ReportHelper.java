// Stand-in for the content SDK's analytics: list dislike, stay time and category click events.
package com.bytedance.sdk.dp.module.report;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.event.EventBuilder;

import java.util.Map;

public final class ReportHelper {
    public static void dislike(String category, String scene, Map<String, Object> extra, DrawItem item, int count, int position, String from) {
        EventBuilder.create(scene, "rt_dislike", from, extra)
                .put("category_name", category)
                .put("group_id", item == null ? 0L : item.getGroupId())
                .put("count", count)
                .put("position", position)
                .send();
    }

    public static void duration(String category, String listType, String scene, long duration, Map<String, Object> extra) {
        EventBuilder.create(scene, "stay_category", listType, extra)
                .put("category_name", category)
                .put("stay_time", duration)
                .send();
    }

    public static void clickCategory(String category, String subCategory, String scene, String event, String position, String from, Map<String, Object> extra) {
        EventBuilder.create(scene, event, from, extra)
                .put("category_name", category)
                .put("sub_category", subCategory)
                .put("position", position)
                .send();
    }
}
