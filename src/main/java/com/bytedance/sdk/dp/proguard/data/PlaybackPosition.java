package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

/**
 * The constructor takes the group id first and the comment count second.
 */
public class PlaybackPosition extends BaseModel {

    public int commentCount;

    public long groupId;

    public PlaybackPosition(long groupId, int commentCount) {
        this.groupId = groupId;
        this.commentCount = commentCount;
    }
}
