// Stand-in for the content SDK's internals: a draw page's ad was hidden or shown.
package com.bytedance.sdk.dp.proguard.events;

import com.bytedance.sdk.dp.internal.bus.BaseModel;

public class AdVisibilityEvent extends BaseModel {
    private final int position;
    private final boolean hidden;

    public AdVisibilityEvent(int position, boolean hidden) {
        this.position = position;
        this.hidden = hidden;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }
}
