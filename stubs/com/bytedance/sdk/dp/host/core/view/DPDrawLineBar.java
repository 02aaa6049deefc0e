// Stand-in for the content SDK's internals: the thin loading line under a draw video, pulsing while loading.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class DPDrawLineBar extends View {
    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.2f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        setVisibility(VISIBLE);
        startAnimation(pulse);
    }

    public void stopLoading() {
        clearAnimation();
        setVisibility(INVISIBLE);
    }

    public void reset() {
        stopLoading();
    }

    public void release() {
        stopLoading();
    }
}
