// Stand-in for the content SDK's internals: report fields naming where a video was watched.
package com.bytedance.sdk.dp.core.report;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.category.CategoryUtils;

public final class ReportUtils {
    public static String getEnterFrom(DrawItem item, int category, int subCategory) {
        return "click_" + CategoryUtils.getCategoryName(category, subCategory);
    }

    public static String getSceneType(int category) {
        return category == 1 || category == 11 ? "grid" : "draw";
    }

    public static String getComponentType(int category) {
        return category == 1 || category == 11 ? "card" : "full_screen";
    }
}
