// Stand-in for the content SDK's internals: authors the device user follows (and requests under way), kept with the content server.
package com.bytedance.sdk.dp.core.follow;

import android.content.Context;

import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.data.FollowEvent;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public final class FollowManager {
    private static final FollowManager INSTANCE = new FollowManager();
    private final Set<Long> following = new HashSet<>();
    private final Set<Long> pending = new HashSet<>();

    public static FollowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkLogin(Context context, boolean showLogin) {
        return false;
    }

    public boolean isFollowing(long authorId) {
        return following.contains(authorId);
    }

    public void follow(Author author) {
        following.add(author.getId());
    }

    public void requestFollow(long groupId, final long authorId, int source, String scene, final FollowCallback callback) {
        pending.add(authorId);
        FeedApi.getInstance().follow(authorId, true, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                pending.remove(authorId);
                new FollowEvent(String.valueOf(authorId), true).send();
                callback.onResult(0);
            }

            @Override
            public void onError(int code, String message, JSONObject data) {
                pending.remove(authorId);
                following.remove(authorId);
                callback.onResult(code);
            }
        });
    }

    public void unfollow(long groupId, String authorId, int source, String scene) {
        final long id = Long.parseLong(authorId);
        pending.add(id);
        FeedApi.getInstance().follow(id, false, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                pending.remove(id);
                new FollowEvent(String.valueOf(id), false).send();
            }

            @Override
            public void onError(int code, String message, JSONObject data) {
                pending.remove(id);
                following.add(id);
            }
        });
    }

    public boolean isPending(String authorId) {
        return pending.contains(Long.parseLong(authorId));
    }

    public void syncFollow(ContentConfig config) {
        long id = Long.parseLong(config.getAuthor());
        if (config.isFollowing()) {
            following.add(id);
        } else {
            following.remove(id);
        }
        new FollowEvent(config.getAuthor(), config.isFollowing(), config, false).send();
    }

    public void remove(String authorId) {
        following.remove(Long.parseLong(authorId));
        new FollowEvent(authorId, false, null, true).send();
    }
}
