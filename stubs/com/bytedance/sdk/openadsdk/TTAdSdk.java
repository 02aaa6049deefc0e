// Stand-in for the ad SDK (openadsdk): starts locally and shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig.getAppId() == null) {
            callback.fail(4000, "no app id");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
