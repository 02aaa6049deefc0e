// Stand-in for the content SDK's internals: the author of a feed item.
package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

public class Author {
    private long id;
    private String name;
    private String url;
    private boolean followed;

    public static Author from(JSONObject json) {
        Author author = new Author();
        author.id = json.optLong("id");
        author.name = json.optString("name");
        author.url = json.optString("avatar_url", null);
        author.followed = json.optBoolean("is_follow");
        return author;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
