// Stand-in for the content SDK's internals: the follow state of an author changed.
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class CommentEvent extends BaseModel {
    private final String userId;
    private final boolean followed;

    public CommentEvent(String userId, boolean followed) {
        this.userId = userId;
        this.followed = followed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
