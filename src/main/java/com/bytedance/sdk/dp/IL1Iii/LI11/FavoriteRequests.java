/*
 * Sends two form-encoded, salted requests and turns their JSON replies into result objects for a
 * RequestCallback. syncFavorites posts up to 100 item ids as one comma-joined field and reads back
 * two counts and a list of ids. fetchFavoriteVideos asks for one page by count and cursor, and
 * builds that page through parseVideoPage and parseItems. Both follow the same path: common
 * params, enqueue, parse on success, then onSuccess or onFailure depending on the parsed result.
 * Any parse exception reports code -2, and a network error passes the transport's own code
 * through.
 */
package com.bytedance.sdk.dp.IL1Iii.LI11;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.feed.config.UrlConstants;
import com.bytedance.sdk.dp.feed.helper.MonitorUtils;
import com.bytedance.sdk.dp.feed.helper.RequestFactory;
import com.bytedance.sdk.dp.feed.http.HttpRequest;
import com.bytedance.sdk.dp.feed.http.HttpResponse;
import com.bytedance.sdk.dp.feed.listener.ResponseListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.feed.net.ApiErrors;
import com.bytedance.sdk.dp.feed.net.RequestCallback;
import com.bytedance.sdk.dp.feed.request.FormRequest;
import com.bytedance.sdk.dp.feed.response.FavoriteIdsResult;
import com.bytedance.sdk.dp.feed.response.FavoriteVideoPage;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; every member is static, so calls can be made from any thread that may enqueue a
 * request.
 */
public class FavoriteRequests {

    public static void syncFavorites(List<DrawItem> favoriteItems,
                                     final RequestCallback<FavoriteIdsResult> callback) {
        // The shared request params are copied into a mutable map, so the group_ids put below
        // replaces any common key of the same name.
        final Map<String, String> params = new HashMap<>(RequestHelper.toMap(RequestParams.create()));
        StringBuilder groupIds = new StringBuilder();
        int count = 0;
        for (DrawItem favoriteItem : favoriteItems) {
            // Null entries are skipped and not counted, so at most 100 non-null ids are sent; the
            // list itself must not be null, since the loop reads it directly.
            if (count >= 100) {
                break;
            }
            if (favoriteItem == null) {
                continue;
            }
            count++;
            // Each id is followed by a comma: ids 5 and 7 give "5,7,", and an empty list gives an
            // empty field.
            groupIds.append(favoriteItem.getId()).append(",");
        }
        params.put("group_ids", groupIds.toString());
        FormRequest request = RequestFactory.createFormRequest();
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", SignUtils.getSalt());
        request.setUrl(UrlConstants.getInvalidUrl());
        request.setParams(params);
        // The request is sent even when callback is null; only the reply handling is skipped.
        request.enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                if (callback != null) {
                    try {
                        // The timer starts after the reply has arrived, so the recorded duration
                        // covers parsing only, not the network round trip.
                        long fetchStart = SystemClock.elapsedRealtime();
                        JSONObject json = JSON.build(response.data);
                        FavoriteIdsResult result = new FavoriteIdsResult();
                        result.setJson(json);
                        result.setCount(JSON.getInt(json, "fail_count"));
                        result.setCleanCount(JSON.getInt(json, "clean_count"));
                        JSONArray ids = JSON.getJsonArray(json, "fail_group_ids");
                        if (ids != null && ids.length() > 0) {
                            for (int i = 0; i < ids.length(); i++) {
                                try {
                                    // Entries are parsed one by one, so a bad entry drops only
                                    // itself and the ids around it are still collected.
                                    result.addId(Long.valueOf(ids.getString(i)));
                                } catch (Throwable e) {
                                    // ids that are not numbers are skipped
                                }
                            }
                        }
                        MonitorUtils.recordDuration("FavoriteInvalidRsp",
                                SystemClock.elapsedRealtime() - fetchStart);
                        // The parsed result, not the HTTP outcome, decides between onSuccess and
                        // onFailure.
                        if (result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            int errorCode = result.getCode();
                            String errorMsg = result.getMessage();
                            if (TextUtils.isEmpty(errorMsg)) {
                                // A failed result with no message of its own falls back to the
                                // shared text for its error code.
                                errorMsg = ApiErrors.getMessage(errorCode);
                            }
                            callback.onFailure(errorCode, errorMsg, result);
                        }
                    } catch (Throwable e) {
                        // Any exception during parsing reports code -2 with no result object. This
                        // includes an exception thrown by callback.onSuccess, since that call runs
                        // inside this try.
                        callback.onFailure(-2, ApiErrors.getMessage(-2),
                                null);
                    }
                }
            }

            @Override
            public void onError(HttpRequest request, int errCode, String errMsg, Throwable throwable) {
                if (callback != null) {
                    // Transport errors hand the network layer's code and message through
                    // unchanged, with no result.
                    callback.onFailure(errCode, errMsg, null);
                }
            }
        });
    }

    /**
     * Copies total, cursor and has_more from the reply and converts its data array into items; the
     * raw JSON is kept on the page as well.
     */
    private static FavoriteVideoPage parseVideoPage(JSONObject json) {
        FavoriteVideoPage page = new FavoriteVideoPage();
        page.setJson(json);
        page.setTotal(JSON.getInt(json, "total"));
        page.setCursor(JSON.getInt(json, "cursor"));
        page.setHasMore(JSON.getBoolean(json, "has_more"));
        page.setData(parseItems(JSON.getJsonArray(json, "data")));
        return page;
    }

    public static void fetchFavoriteVideos(final int count, final int cursor,
                                           final RequestCallback<FavoriteVideoPage> callback) {
        FormRequest formRequest = RequestFactory.createFormRequest();
        formRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        formRequest.addHeader("Salt", SignUtils.getSalt());
        formRequest.setUrl(UrlConstants.getVideoListUrl());
        formRequest.setParams(buildParams(count, cursor));
        formRequest.enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                // With no callback the reply is not parsed at all, so nothing is timed or
                // recorded.
                if (callback == null) {
                    return;
                }
                try {
                    long fetchStart = SystemClock.elapsedRealtime();
                    JSONObject json = JSON.build(response.data);
                    FavoriteVideoPage videoPage = parseVideoPage(json);
                    MonitorUtils.recordDuration("FavoriteVideoRsp",
                            SystemClock.elapsedRealtime() - fetchStart);
                    if (videoPage.isSuccess()) {
                        callback.onSuccess(videoPage);
                    } else {
                        int errorCode = videoPage.getCode();
                        String errorMsg = videoPage.getMessage();
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = ApiErrors.getMessage(errorCode);
                        }
                        callback.onFailure(errorCode, errorMsg, videoPage);
                    }
                } catch (Throwable e) {
                    callback.onFailure(-2, ApiErrors.getMessage(-2),
                            null);
                }
            }

            @Override
            public void onError(HttpRequest request, int errCode, String errMsg, Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(errCode, errMsg, null);
                }
            }
        });
    }

    /**
     * count and cursor are put first, so a common parameter with the same key would replace them.
     */
    private static Map<String, String> buildParams(int count, int cursor) {
        HashMap<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        params.put("cursor", String.valueOf(cursor));
        params.putAll(RequestHelper.toMap(RequestParams.create()));
        return params;
    }

    private static List<DrawItem> parseItems(JSONArray arr) {
        List<DrawItem> items = new ArrayList<>();
        // A missing data array yields an empty list rather than null.
        if (arr == null) {
            return items;
        }
        final int length = arr.length();
        for (int i = 0; i < length; i++) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            JSONObject jsonItem = arr.optJSONObject(i);
            if (jsonItem != null) {
                items.add(RequestHelper.parseDrawItem(jsonItem));
            }
        }
        return items;
    }

}
