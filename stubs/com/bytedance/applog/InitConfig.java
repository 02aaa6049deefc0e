// Stand-in for the analytics SDK (applog): its init config, kept as given.
package com.bytedance.applog;

/**
 * Holds AppLog.init's settings; that stub reads only the app id and logger.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private ILogger logger;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    String getAppId() {
        return appId;
    }

    ILogger getLogger() {
        return logger;
    }
}
