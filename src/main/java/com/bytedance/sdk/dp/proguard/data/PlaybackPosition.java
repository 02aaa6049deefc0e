package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

/**
 * The constructor takes the timestamp first and the position second.
 */
public class PlaybackPosition extends BaseModel {

    public int position;

    public long timestamp;

    public PlaybackPosition(long timestamp, int position) {
        this.timestamp = timestamp;
        this.position = position;
    }
}
