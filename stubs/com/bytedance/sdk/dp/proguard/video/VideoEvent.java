// Stand-in for the content SDK's internals: a draw page's video was hidden or shown.
package com.bytedance.sdk.dp.proguard.video;

import com.bytedance.sdk.dp.impl.event.BaseModel;

public class VideoEvent extends BaseModel {
    private final int position;
    private final boolean hidden;

    public VideoEvent(int position, boolean hidden) {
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
