// Stand-in for the content SDK's internals: the scrolling music name of a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPMarqueeView extends TextView {
    public DPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void start() {
        setSelected(true);
    }

    public void pause() {
        setSelected(false);
    }

    public void stop() {
        setSelected(false);
    }

    public void reset() {
        setSelected(false);
        scrollTo(0, 0);
    }
}
