// Stand-in for the content SDK's internals: lenient JSON reading.
package com.bytedance.sdk.dp.utils;

import org.json.JSONObject;

public final class JSON {
    public static JSONObject build(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean fallback) {
        return json == null ? fallback : json.optBoolean(key, fallback);
    }

    public static String getString(JSONObject json, String key) {
        return getString(json, key, null);
    }

    public static String getString(JSONObject json, String key, String fallback) {
        return json == null || json.isNull(key) ? fallback : json.optString(key, fallback);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static Object getObject(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }
}
