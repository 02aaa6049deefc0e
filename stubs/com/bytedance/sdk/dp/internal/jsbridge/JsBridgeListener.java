// Stand-in for the content SDK's internals: receives what a page sends through the JS bridge.
package com.bytedance.sdk.dp.internal.jsbridge;

public interface JsBridgeListener {
    void onEvent(String action, JsRequest request);

    void onCall(String action, JsRequest request);
}
