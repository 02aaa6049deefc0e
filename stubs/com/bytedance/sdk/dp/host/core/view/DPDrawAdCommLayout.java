// Stand-in for the content SDK's internals: the bottom bar of a draw ad page (avatar, scrolling text, music disc), lifted by the host's offset.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.sdk.dp.proguard.draw.DrawAdapter;
import com.bytedance.sdk.dp.utils.ScreenUtils;

public class DPDrawAdCommLayout extends LinearLayout {
    private final DPCircleImage avatarView;
    private final DPMarqueeView marqueeView;
    private final DPMusicLayout musicLayout;

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM);
        avatarView = new DPCircleImage(context, null);
        marqueeView = new DPMarqueeView(context, null);
        musicLayout = new DPMusicLayout(context, null);
        int size = ScreenUtils.dp2px(30);
        addView(avatarView, new LayoutParams(size, size));
        addView(marqueeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(musicLayout, new LayoutParams(size, size));
    }

    public void setClickDrawListener(DrawAdapter.DrawActionListener listener) {
    }

    public void setBottomOffset(int offsetDp) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), ScreenUtils.dp2px(Math.max(offsetDp, 0)));
    }

    public void show() {
        setVisibility(VISIBLE);
        startMusicAnimation();
    }

    public void resetLayout() {
        avatarView.setVisibility(VISIBLE);
        marqueeView.setVisibility(VISIBLE);
        musicLayout.reset();
    }

    public void setMarqueeVisible(boolean visible) {
        marqueeView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            marqueeView.start();
        } else {
            marqueeView.stop();
        }
    }

    public DPCircleImage getAvatarView() {
        return avatarView;
    }

    public ImageView getMusicImgView() {
        return musicLayout.getIconView();
    }

    public void startMusicAnimation() {
        musicLayout.start();
    }

    public void stopMusicAnimation() {
        musicLayout.stop();
    }

    public void destroy() {
        stopMusicAnimation();
    }
}
