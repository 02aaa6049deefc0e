// Stand-in for the content SDK's internals: one of an author's mixes (a playlist of the feed).
package com.bytedance.sdk.dp.core.config;

import org.json.JSONObject;

public class MixItem {
    private long id;
    private String title;
    private String pageKey;
    private String fromTab;

    public static MixItem from(JSONObject json) {
        MixItem item = new MixItem();
        item.id = json.optLong("id");
        item.title = json.optString("title");
        item.pageKey = json.optString("page_key");
        item.fromTab = json.optString("from_tab");
        return item;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getFromTab() {
        return fromTab;
    }
}
