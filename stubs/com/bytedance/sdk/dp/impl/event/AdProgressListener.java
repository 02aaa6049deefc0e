// Stand-in for the content SDK's internals: a listener on its ad play bus.
package com.bytedance.sdk.dp.impl.event;

public abstract class AdProgressListener {
    public abstract void onEvent(BaseModel model);
}
