// Stand-in for the content SDK's internals: feed, like, follow, author page and block requests to the content server, answered on the main thread.
package com.bytedance.sdk.dp.internal.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.config.MixItem;
import com.bytedance.sdk.dp.core.util.BlockHelper;
import com.bytedance.sdk.dp.internal.report.ReportParams;
import com.bytedance.sdk.dp.core.net.ContentUrls;
import com.bytedance.sdk.dp.core.net.NetworkManager;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.setting.model.DrawPageData;
import com.bytedance.sdk.dp.utils.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class FeedApi {
    private static final FeedApi INSTANCE = new FeedApi();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FeedApi getInstance() {
        return INSTANCE;
    }

    public void fetchFeed(String feedKey, int page, int count, final ApiCallback<DrawPageData> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get("/feed")).newBuilder()
                .addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId()))
                .addQueryParameter("scene", feedKey)
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("count", String.valueOf(count))
                .build();
        call(new Request.Builder().url(url).build(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                DrawPageData pageData = new DrawPageData();
                JSONArray items = json.optJSONArray("data");
                List<DrawItem> list = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    list.add(DrawItem.from(items.optJSONObject(i)));
                }
                pageData.setItems(items);
                pageData.setData(list);
                pageData.setPage(page + 1);
                pageData.setHasMore(json.optBoolean("has_more"));
                callback.onSuccess(pageData);
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                callback.onError(code, message, null);
            }
        });
    }

    public void loadFeed(final ApiCallback<DrawPageData> callback, ReportParams request, Map<String, Object> extras) {
        final String authorId = request.reportCategory;
        HttpUrl url = HttpUrl.get(ContentUrls.get("/author/works")).newBuilder()
                .addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId()))
                .addQueryParameter("author_id", authorId)
                .addQueryParameter("cursor", String.valueOf(request.timestampMs))
                .addQueryParameter("type", request.reason)
                .build();
        call(new Request.Builder().url(url).build(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                BlockHelper.setBlocked(Long.parseLong(authorId), json.optBoolean("is_block"));
                JSONArray items = json.optJSONArray("data");
                List<DrawItem> list = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    list.add(DrawItem.from(items.optJSONObject(i)));
                }
                DrawPageData pageData = new DrawPageData();
                pageData.setItems(items);
                pageData.setData(list);
                pageData.setTotal(json.optInt("total"));
                pageData.setHasMore(json.optBoolean("has_more"));
                callback.onSuccess(pageData);
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                callback.onError(code, message, null);
            }
        });
    }

    public void fetchMixes(String authorId, final int page, int count, final ApiCallback<DrawPageData> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get("/author/mixes")).newBuilder()
                .addQueryParameter("author_id", authorId)
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("count", String.valueOf(count))
                .build();
        call(new Request.Builder().url(url).build(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray items = json.optJSONArray("data");
                List<MixItem> list = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    list.add(MixItem.from(items.optJSONObject(i)));
                }
                DrawPageData pageData = new DrawPageData();
                pageData.setItems(items);
                pageData.setData(list);
                pageData.setPage(page + 1);
                pageData.setHasMore(json.optBoolean("has_more"));
                callback.onSuccess(pageData);
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                callback.onError(code, message, null);
            }
        });
    }

    public void profile(long authorId, ApiCallback<JSONObject> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get("/author/profile")).newBuilder()
                .addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId()))
                .addQueryParameter("author_id", String.valueOf(authorId))
                .build();
        call(new Request.Builder().url(url).build(), callback);
    }

    public void block(long authorId, boolean block, ApiCallback<JSONObject> callback) {
        post("/block", "author_id", authorId, block, callback);
    }

    public void like(long groupId, boolean like, ApiCallback<JSONObject> callback) {
        post("/like", "group_id", groupId, like, callback);
    }

    public void follow(long authorId, boolean follow, ApiCallback<JSONObject> callback) {
        post("/follow", "author_id", authorId, follow, callback);
    }

    private void post(String path, String key, long id, boolean on, ApiCallback<JSONObject> callback) {
        HttpUrl url = HttpUrl.get(ContentUrls.get(path)).newBuilder()
                .addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId()))
                .addQueryParameter(key, String.valueOf(id))
                .addQueryParameter("action", on ? "1" : "0")
                .build();
        call(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build(), callback);
    }

    public void call(Request request, final ApiCallback<JSONObject> callback) {
        NetworkManager.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, null, -1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    answer(callback, json, json.optInt("code"), json.optString("message"));
                } catch (Exception e) {
                    answer(callback, null, response.code(), e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void answer(final ApiCallback<JSONObject> callback, final JSONObject json, final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (json != null && code == 0) {
                    callback.onSuccess(json);
                } else {
                    callback.onError(code, message, json);
                }
            }
        });
    }
}
