// Stand-in for the content SDK's internals: a listener on its event bus.
package com.bytedance.sdk.dp.internal.event;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public abstract class EventListener {
    public abstract void onEvent(BaseModel model);
}
