package com.bytedance.sdk.dp.setting.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.bytedance.sdk.dp.setting.net.ApiResponse;
import com.bytedance.sdk.dp.config.DrawItem;

/**
 * Response for a page of draw items, holding paging details (page, total, cursor, hasMore) and the
 * raw items array next to the parsed list kept by ApiResponse. getData is routed through
 * getDataList, so callers get a List and never null.
 */
public class DrawPageData extends ApiResponse {
    private int page;
    private int total;
    private JSONArray items;
    private String cursor;
    /**
     * Defaults to true, so a page that never sets it reads as having more.
     */
    private boolean hasMore = true;

    @Override
    public Object getData() {
        return getDataList();
    }

    public String getCursor() {
        return cursor;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<DrawItem> getDataList() {
        // Unchecked cast of the parent's payload; when it is null a new empty list is returned but
        // not stored.
        List<DrawItem> dataList = (List<DrawItem>) super.getData();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public JSONArray getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
