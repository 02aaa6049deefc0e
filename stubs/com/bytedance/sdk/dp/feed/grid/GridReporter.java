// Stand-in for the content SDK's analytics: the grid's refresh and cell exposure events.
package com.bytedance.sdk.dp.feed.grid;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.event.EventBuilder;

final class GridReporter {
    private static final GridReporter INSTANCE = new GridReporter();

    static GridReporter getInstance() {
        return INSTANCE;
    }

    void reportRefresh(DPWidgetGridParams gridParams, String category) {
        EventBuilder.create(gridParams.mScene, "category_refresh", "grid", null)
                .put("category_name", category)
                .send();
    }

    void reportExposure(String category, DrawItem item, long enterTime, long exitTime, String scene) {
        EventBuilder.create(scene, "client_show", "grid", null)
                .put("category_name", category)
                .put("group_id", item == null ? 0L : item.getGroupId())
                .put("duration", exitTime - enterTime)
                .send();
    }
}
