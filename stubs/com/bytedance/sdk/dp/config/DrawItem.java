// Stand-in for the content SDK's internals: one item of a feed (video, ad, live, news).
package com.bytedance.sdk.dp.config;

import org.json.JSONObject;

public class DrawItem {
    private JSONObject liveInfo;

    public JSONObject getLiveInfo() {
        return liveInfo;
    }
}
