// Stand-in for the content SDK's internals: authors the device user follows, kept with the content server.
package com.bytedance.sdk.dp.core.follow;

import android.content.Context;

import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.data.CommentEvent;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public final class FollowManager {
    private static final FollowManager INSTANCE = new FollowManager();
    private final Set<Long> following = new HashSet<>();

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
        FeedApi.getInstance().follow(authorId, true, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                new CommentEvent(String.valueOf(authorId), true).send();
                callback.onResult(0);
            }

            @Override
            public void onError(int code, String message, JSONObject data) {
                following.remove(authorId);
                callback.onResult(code);
            }
        });
    }
}
