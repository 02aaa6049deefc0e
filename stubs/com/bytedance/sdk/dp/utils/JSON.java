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
}
