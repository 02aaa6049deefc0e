// Stand-in for the content SDK's internals: the heart button of a draw video; a tap (through the digg touch listener) toggles liked unless the listener intercepts it.
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.dp.host.core.view.digg.ThrottledTouchListener;

public class DPLikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener listener;

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLike() {
        setOnClickListener(this);
        setOnTouchListener(new ThrottledTouchListener() {
            @Override
            public boolean interceptTouch(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void onValidClick(View v) {
                performClick();
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public void cancel() {
        clearAnimation();
    }

    @Override
    public void onClick(View v) {
        if (listener != null && listener.interceptLike(this)) {
            return;
        }
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.onLike(this);
            } else {
                listener.onUnlike(this);
            }
        }
    }
}
