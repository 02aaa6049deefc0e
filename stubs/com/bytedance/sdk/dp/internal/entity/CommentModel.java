// Stand-in for the content SDK's internals: one comment as the content server returns it.
package com.bytedance.sdk.dp.internal.entity;

import org.json.JSONObject;

public final class CommentModel {
    private long id;
    private String text;
    private long createTime;
    private long userId;

    public static CommentModel from(JSONObject json) {
        CommentModel model = new CommentModel();
        model.id = json.optLong("id");
        model.text = json.optString("text");
        model.createTime = json.optLong("create_time");
        JSONObject user = json.optJSONObject("user");
        model.userId = user == null ? 0L : user.optLong("id");
        return model;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUserId() {
        return userId;
    }
}
