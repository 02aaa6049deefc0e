// Stand-in for the content SDK's internals: the heart button of a draw video; a tap toggles liked unless the listener intercepts it.
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DPLikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener listener;

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLike() {
        setOnClickListener(this);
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
