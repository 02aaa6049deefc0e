// Stand-in for the analytics SDK (applog): records the config, reports nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        if (config.getLogger() != null) {
            config.getLogger().log("applog started for " + config.getAppId(), null);
        }
    }
}
