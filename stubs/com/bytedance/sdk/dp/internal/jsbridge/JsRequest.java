// Stand-in for the content SDK's internals: one message a page sent through the JS bridge.
package com.bytedance.sdk.dp.internal.jsbridge;

import org.json.JSONObject;

public final class JsRequest {
    public final JSONObject params;
    public final String callbackId;

    JsRequest(JSONObject params, String callbackId) {
        this.params = params;
        this.callbackId = callbackId;
    }
}
