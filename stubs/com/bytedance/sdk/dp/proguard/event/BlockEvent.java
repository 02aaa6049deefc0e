// Stand-in for the content SDK's internals: the user blocked or unblocked an author.
package com.bytedance.sdk.dp.proguard.event;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class BlockEvent extends BaseModel {
    public boolean blocked;
    public String authorId;
}
