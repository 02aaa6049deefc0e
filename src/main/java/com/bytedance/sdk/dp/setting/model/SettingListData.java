/*
 * Response carrying a list of DrawItem as its payload plus a hasMore flag.
 */
package com.bytedance.sdk.dp.setting.model;

import java.util.List;

import com.bytedance.sdk.dp.setting.net.ApiResponse;
import com.bytedance.sdk.dp.config.DrawItem;

public class SettingListData extends ApiResponse<List<DrawItem>> {
    /**
     * Defaults to false, unlike DrawPageData, so it reads as the last page unless set.
     */
    private boolean hasMore;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setPageSize(int size) {
    }

    public void setPageNo(int page) {
    }
}
