// Stand-in for the content SDK's internals: the cover image of a draw video, cropped for portrait videos and fitted for landscape ones.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPDrawCoverView extends ImageView {
    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        setScaleType(width > height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }
}
