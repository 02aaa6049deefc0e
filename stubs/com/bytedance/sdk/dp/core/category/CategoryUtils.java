// Stand-in for the content SDK's internals: the report name of a feed category and its sub-category.
package com.bytedance.sdk.dp.core.category;

public final class CategoryUtils {
    public static String getCategoryName(int category, int subCategory) {
        String name = category == 1 || category == 11 ? "grid" : "draw";
        return subCategory > 0 ? name + "_" + subCategory : name;
    }
}
