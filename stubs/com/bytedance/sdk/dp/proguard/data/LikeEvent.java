// Stand-in for the content SDK's internals: a video's like state changed.
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class LikeEvent extends BaseModel {
    private final long groupId;
    private final boolean liked;
    private final int likeCount;

    public LikeEvent(long groupId, boolean liked, int likeCount) {
        this.groupId = groupId;
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public long getGroupId() {
        return groupId;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
