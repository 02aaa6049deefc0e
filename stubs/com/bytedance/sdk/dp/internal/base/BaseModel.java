// Stand-in for the content SDK's internals: base type of the events its bus carries.
package com.bytedance.sdk.dp.internal.base;

import com.bytedance.sdk.dp.internal.event.EventCenter;

public abstract class BaseModel {
    public void send() {
        EventCenter.getInstance().post(this);
    }
}
