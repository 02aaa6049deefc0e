// Stand-in for the content SDK's internals: fetches the settings from the content server.
package com.bytedance.sdk.dp.setting.manager;

import com.bytedance.sdk.dp.core.net.ContentUrls;
import com.bytedance.sdk.dp.core.net.NetworkManager;
import com.bytedance.sdk.dp.setting.net.RequestCallback;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

final class SettingRequester {
    static void request(final RequestCallback<SettingResponse> callback) {
        Request request = new Request.Builder().url(ContentUrls.get("/settings")).build();
        NetworkManager.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    SettingConfig config = new SettingConfig();
                    config.setUpdateTime(json.optLong("update_time"));
                    config.setConfig(json.optJSONObject("config"));
                    SettingResponse settingResponse = new SettingResponse();
                    settingResponse.setData(config);
                    callback.onSuccess(settingResponse);
                } catch (Exception e) {
                    callback.onError(response.code(), e.toString(), null);
                } finally {
                    response.close();
                }
            }
        });
    }
}
