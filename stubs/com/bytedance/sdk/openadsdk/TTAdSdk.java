// Stand-in for the ad SDK (openadsdk): starts locally and shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig.getAppId() == null) {
            callback.fail(4000, "no app id");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public static final class TTAdManager {
        /**
         * Fixed "0.0.0" in this stub, where the real SDK reports its own version.
         */
        public String getSdkVersion() {
            return "0.0.0";
        }
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
