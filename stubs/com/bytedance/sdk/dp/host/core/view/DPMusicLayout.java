// Stand-in for the content SDK's internals: the spinning music disc of a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DPMusicLayout extends FrameLayout {
    private final ImageView iconView;

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void start() {
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(4000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        iconView.startAnimation(spin);
    }

    public void pause() {
        iconView.clearAnimation();
    }

    public void stop() {
        iconView.clearAnimation();
    }

    public void reset() {
        iconView.clearAnimation();
        iconView.setRotation(0f);
    }
}
