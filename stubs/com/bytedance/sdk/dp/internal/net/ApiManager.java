// Stand-in for the content SDK's internals: the play info request to the content server, sent through the video engine's network client.
package com.bytedance.sdk.dp.internal.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.config.PlayInfo;
import com.bytedance.sdk.dp.core.net.ContentUrls;
import com.bytedance.sdk.dp.core.player.PlayerNetworkClient;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.setting.model.SettingPayloadData;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import okhttp3.HttpUrl;

public final class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void requestVideo(String scene, String videoKey, final RequestCallback<SettingPayloadData> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get("/play")).newBuilder()
                .addQueryParameter("scene", scene)
                .addQueryParameter("video_id", videoKey)
                .build();
        new PlayerNetworkClient().startTask(url.toString(), null, null, 0, new TTVNetClient.CompletionListener() {
            @Override
            public void onCompletion(final JSONObject json, final Error error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null || json == null || json.optInt("code") != 0) {
                            callback.onFailure(error != null ? error.code : json == null ? -1 : json.optInt("code"),
                                    error != null ? error.description : json == null ? null : json.optString("message"), null);
                            return;
                        }
                        SettingPayloadData response = new SettingPayloadData();
                        JSONObject data = json.optJSONObject("data");
                        response.setData(data == null ? null : PlayInfo.from(data));
                        callback.onSuccess(response);
                    }
                });
            }
        });
    }
}
