// Stand-in for the content SDK's internals: the settings JSON and its update time.
package com.bytedance.sdk.dp.setting.manager;

import org.json.JSONObject;

public class SettingConfig {
    private long updateTime;
    private JSONObject config;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }
}
