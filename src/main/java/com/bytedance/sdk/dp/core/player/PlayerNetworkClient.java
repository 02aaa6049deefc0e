/*
 * Runs the video engine's network requests through one shared OkHttp client with ten-second
 * timeouts, and hands a parsed JSON body or an Error to the caller's CompletionListener. startTask
 * builds the request and resets the state, then sendRequest enqueues it asynchronously; cancel can
 * arrive at any point and aborts the in-flight call. A state flag, guarded by the class lock,
 * blocks a second send while one is running and makes both callbacks skip the listener once cancel
 * has set it to cancelled.
 */
package com.bytedance.sdk.dp.core.player;

import com.bytedance.sdk.dp.core.net.NetworkManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.bytedance.sdk.dp.utils.LG;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PlayerNetworkClient extends TTVNetClient {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");
    /**
     * Built lazily by the first constructor and then shared by every instance.
     */
    private static OkHttpClient client = null;
    // 0 = idle, 1 = running, 2 = finished, 3 = cancelled
    private int state = 0;

    private Call call;

    public PlayerNetworkClient() {
        if (client == null) {
            synchronized (PlayerNetworkClient.class) {
                if (client == null) {
                    // newBuilder copies the app-wide client's settings, so only the three timeouts
                    // change, each to ten seconds.
                    client = NetworkManager.getInstance().getHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                }
            }
        }
    }

    @Override
    public void startTask(String url, Map<String, String> headerMap, JSONObject json, int type, CompletionListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headerMap != null && headerMap.size() > 0) {
            for (String key: headerMap.keySet()) {
                builder.addHeader(key, headerMap.get(key));
            }
        }
        // type 1 sends the JSON as the request body
        if (type == 1) {
            // String.valueOf sends the text null for a null json instead of throwing; other types
            // set no body, so the builder's default GET is sent.
            builder.post(RequestBody.create(JSON_MEDIA_TYPE, String.valueOf(json)));
        }
        synchronized (PlayerNetworkClient.class) {
            // Resetting to idle lets the same instance run a new task after an earlier one
            // finished or was cancelled.
            state = 0;
        }
        Request request = builder.build();
        sendRequest(request, listener);
    }

    @Override
    public void cancel() {
        synchronized (PlayerNetworkClient.class) {
            state = 3;
        }
        // If cancel runs before the call exists, state 3 makes sendRequest return without sending
        // anything.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }


    private void sendRequest(Request request, CompletionListener listener) {
        synchronized (PlayerNetworkClient.class) {
            // Returns without calling the listener, so a cancelled or duplicate request produces
            // no completion callback at all.
            if (state == 3 || state == 1) {
                return;
            }
            state = 1;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LG.d("TTPlayerNetwork", "onFailure:", e);
                synchronized (PlayerNetworkClient.class) {
                    if (state == 3) {
                        return;
                    }
                    state = 2;
                }
                if (listener != null) {
                    listener.onCompletion(null, new Error("", -9994, e.toString()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                synchronized (PlayerNetworkClient.class) {
                    // On this path the body is never read, so closing the response is what
                    // releases the connection.
                    if (state == 3) {
                        response.close();
                        return;
                    }
                    state = 2;
                }
                String error = null;
                int errorCode = -1;
                JSONObject json = null;
                ResponseBody body = null;
                try {
                    body = response.body();
                    try {
                        String data = body.string();
                        json = new JSONObject(data);
                    } catch (Exception e) {
                        LG.e("TTPlayerNetwork", "onResponse1: ", e);
                        json = null;
                        error = e.toString();
                        errorCode = -9994;
                    }
                    // A non-2xx status overrides any parse error with the HTTP message and code;
                    // for example, a 404 with a valid JSON body passes both that json and code
                    // 404.
                    if (!response.isSuccessful()) {
                        error = response.message();
                        errorCode = response.code();
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
                // error stays null only when the body parsed as JSON and the status was
                // successful.
                if (error == null) {
                    if (listener != null) {
                        listener.onCompletion(json, null);
                    }
                } else {
                    if (listener != null) {
                        listener.onCompletion(json, new Error("", -9994, errorCode, error));
                    }
                }
            }
        });
    }
}
