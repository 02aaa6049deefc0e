// Stand-in for the content SDK's internals: the answer of a follow request (0 is success).
package com.bytedance.sdk.dp.core.follow;

public interface FollowCallback {
    void onResult(int state);
}
