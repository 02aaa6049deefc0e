// Stand-in for the content SDK's internals: the play info request to the content server.
package com.bytedance.sdk.dp.internal.net;

import com.bytedance.sdk.dp.config.SettingPayload;
import com.bytedance.sdk.dp.core.net.ContentUrls;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.setting.model.SettingPayloadData;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void requestVideo(String scene, String videoKey, final RequestCallback<SettingPayloadData> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get("/play")).newBuilder()
                .addQueryParameter("scene", scene)
                .addQueryParameter("video_id", videoKey)
                .build();
        FeedApi.getInstance().call(new Request.Builder().url(url).build(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                SettingPayloadData response = new SettingPayloadData();
                JSONObject data = json.optJSONObject("data");
                response.setData(data == null ? null : SettingPayload.from(data));
                callback.onSuccess(response);
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                callback.onFailure(code, message, null);
            }
        });
    }
}
