// Stand-in for the content SDK's internals: posts and deletes comments on the content server, answered on the main thread.
package com.bytedance.sdk.dp.internal.api;

import com.bytedance.sdk.dp.core.net.ContentUrls;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.entity.CommentModel;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.comment.UserInfoManager;
import com.bytedance.sdk.dp.utils.DeviceInfo;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class CommentService {
    public static void addComment(long groupId, String text, ApiCallback<CommentModel> callback) {
        post(HttpUrl.get(ContentUrls.get("/comment/add")).newBuilder()
                .addQueryParameter("group_id", String.valueOf(groupId))
                .addQueryParameter("text", text), callback);
    }

    public static void deleteComment(String commentId, ApiCallback<CommentModel> callback) {
        post(HttpUrl.get(ContentUrls.get("/comment/delete")).newBuilder()
                .addQueryParameter("comment_id", commentId), callback);
    }

    private static void post(HttpUrl.Builder url, final ApiCallback<CommentModel> callback) {
        url.addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId()));
        Request request = new Request.Builder().url(url.build()).post(RequestBody.create(null, new byte[0])).build();
        FeedApi.getInstance().call(request, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                JSONObject user = data.optJSONObject("user");
                if (user != null) {
                    UserInfoManager.getInstance().put(user.optLong("id"), user.optString("name"), user.optString("avatar"));
                }
                callback.onSuccess(CommentModel.from(data));
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                callback.onError(code, message, null);
            }
        });
    }
}
