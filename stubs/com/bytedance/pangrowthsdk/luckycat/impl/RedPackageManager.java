// Stand-in for the luckycat reward SDK: the red packet config given at start-up.
package com.bytedance.pangrowthsdk.luckycat.impl;

public final class RedPackageManager {
    private static final RedConfig CONFIG = new RedConfig();

    public static RedConfig getRedConfig() {
        return CONFIG;
    }

    public static final class RedConfig {
        private String mAppId = "";

        public String getmAppId() {
            return mAppId;
        }
    }
}
