// Stand-in for the content SDK's internals: the like button's listener.
package com.bytedance.sdk.dp.host.core.view.like;

public interface OnLikeListener {
    void onLike(DPLikeButton like);

    void onUnlike(DPLikeButton like);

    boolean interceptLike(DPLikeButton like);
}
