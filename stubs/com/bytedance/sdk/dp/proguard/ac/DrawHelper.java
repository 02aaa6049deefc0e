// Stand-in for the content SDK's internals: the device user's likes, sent to the content server one at a time per video.
package com.bytedance.sdk.dp.proguard.ac;

import android.content.Context;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.data.LikeEvent;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

final class DrawHelper {
    private static final Set<Long> LIKED = new HashSet<>();
    private static final Set<Long> LOCKED = new HashSet<>();

    static boolean isLiked(long groupId) {
        return LIKED.contains(groupId);
    }

    static boolean isLikeLocked(long groupId) {
        return LOCKED.contains(groupId);
    }

    static boolean setLiked(Context context, boolean like) {
        return !NetworkUtils.isActive(context);
    }

    static void reportLike(DrawItem item, String scene) {
        send(item, true);
    }

    static void reportUnlike(DrawItem item, String scene) {
        send(item, false);
    }

    private static void send(final DrawItem item, boolean like) {
        final long groupId = item.getGroupId();
        LOCKED.add(groupId);
        if (like) {
            LIKED.add(groupId);
        } else {
            LIKED.remove(groupId);
        }
        FeedApi.getInstance().like(groupId, like, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                LOCKED.remove(groupId);
                item.setLikeCount(data.optInt("digg_count", item.getLikeCount()));
                new LikeEvent(groupId, isLiked(groupId), item.getLikeCount()).send();
            }

            @Override
            public void onError(int code, String message, JSONObject data) {
                LOCKED.remove(groupId);
            }
        });
    }
}
