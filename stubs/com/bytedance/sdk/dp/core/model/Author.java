// Stand-in for the content SDK's internals: the author of a feed item.
package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

public class Author {
    private long id;
    private String name;
    private boolean followed;

    public static Author from(JSONObject json) {
        Author author = new Author();
        author.id = json.optLong("id");
        author.name = json.optString("name");
        author.followed = json.optBoolean("is_follow");
        return author;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
