// Stand-in for the content SDK's internals: a listener on its ad state bus.
package com.bytedance.sdk.dp.internal.bus;

public abstract class AdProgressListener {
    public abstract void onEvent(BaseModel event);
}
