// Stand-in for the content SDK's internals: the follow state of an author changed.
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.internal.base.BaseModel;

public class FollowEvent extends BaseModel {
    private final String userId;
    private final boolean followed;
    private final ContentConfig authorConfig;
    private final boolean removed;

    public FollowEvent(String userId, boolean followed) {
        this(userId, followed, null, false);
    }

    public FollowEvent(String userId, boolean followed, ContentConfig authorConfig, boolean removed) {
        this.userId = userId;
        this.followed = followed;
        this.authorConfig = authorConfig;
        this.removed = removed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return followed;
    }

    public ContentConfig getAuthorConfig() {
        return authorConfig;
    }

    public boolean isRemoved() {
        return removed;
    }
}
