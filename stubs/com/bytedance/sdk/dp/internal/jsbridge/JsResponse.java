// Stand-in for the content SDK's internals: an answer or event sent to a page through the JS bridge.
package com.bytedance.sdk.dp.internal.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsResponse {
    private final JSONObject data = new JSONObject();
    private String callbackId;

    public static JsResponse create() {
        return new JsResponse();
    }

    public JsResponse put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public JsResponse setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public void send(JsBridge bridge) {
        if (bridge != null) {
            bridge.evaluate("window.dpOnCallback && dpOnCallback(" + JSONObject.quote(callbackId) + ", " + data + ")");
        }
    }

    public void dispatch(String event, JsBridge bridge) {
        if (bridge != null) {
            bridge.evaluate("window.dpOnEvent && dpOnEvent(" + JSONObject.quote(event) + ", " + data + ")");
        }
    }
}
