/*
 * Holds whether an item was read and a long read timestamp. Both setters return this for chaining,
 * and the two values are never checked against each other.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class ReadStateModel extends BaseModel {

    private boolean read;
    private long readTimestamp;

    public ReadStateModel setReadTimestamp(long readTimestamp) {
        this.readTimestamp = readTimestamp;
        return this;
    }

    public ReadStateModel setRead(boolean read) {
        this.read = read;
        return this;
    }

    public boolean isRead() {
        return read;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }
}
