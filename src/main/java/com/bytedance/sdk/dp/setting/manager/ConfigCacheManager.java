/*
 * Keeps the global setting config in memory and in SPUtils storage, stored as Base64 of the JSON
 * text under cfg_data with its time under update_time. loadFromCache must run first, since it sets
 * spUtils, which persistConfig later uses; it rebuilds a SettingConfig from storage and routes it
 * through updateConfig. Later updates also go through updateConfig, which swaps the in-memory copy
 * at once and writes to storage on a pool thread only when asked to.
 */
package com.bytedance.sdk.dp.setting.manager;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SPUtils;
import com.bytedance.sdk.dp.utils.thread.ThreadPoolManager;
import com.bytedance.sdk.dp.utils.thread.ThreadTask;

import org.json.JSONObject;

/**
 * 提供配置缓存功能
 */
class ConfigCacheManager {
    /**
     * Volatile so that the double-checked getInstance hands other threads a fully built instance.
     */
    private static volatile ConfigCacheManager instance;

    private SettingConfig config;
    private SPUtils spUtils;
    /**
     * Starts as the stored update_time, then is replaced by the config's own time whenever
     * updateConfig accepts a config.
     */
    private long updateTime;

    private ConfigCacheManager() {
    }

    public static ConfigCacheManager getInstance() {
        if (instance == null) {
            synchronized (ConfigCacheManager.class) {
                if (instance == null) {
                    instance = new ConfigCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从缓存中获取全局配置
     */
    void loadFromCache() {
        spUtils = SPUtils.getInstance();
        updateTime = spUtils.getLong("update_time", 0);
        String data = spUtils.getString("cfg_data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // If the stored text is not valid Base64 the decode throws, and data keeps the raw stored
        // string, which is then tried as JSON.
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            data = new String(bytes);
        } catch (Throwable ignored) {
        }
        JSONObject jsonObject = JSON.build(data);
        if (jsonObject == null) {
            return;
        }
        SettingConfig settingConfig = new SettingConfig();
        settingConfig.setUpdateTime(JSON.getLong(jsonObject, "update_time"));
        settingConfig.setConfig(jsonObject);
        this.config = settingConfig;
        // changed is false, so nothing is written back.
        updateConfig(false, null, settingConfig);
    }

    public SettingConfig getConfig() {
        return config;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Always moves updateTime and the config to this one, persisting only when changed and cfg is
     * non-null.
     */
    void updateConfig(boolean changed, JSONObject cfg, SettingConfig settingConfig) {
        if (settingConfig == null) {
            return;
        }
        this.updateTime = settingConfig.getUpdateTime();
        this.config = settingConfig;
        if (changed) {
            persistConfig(settingConfig.getUpdateTime(), cfg);
        }

    }

    private void persistConfig(final long curConfigTime, final JSONObject cfg) {
        if (cfg == null) {
            return;
        }
        // Writes happen off the calling thread, so the stored copy can lag the in-memory one; any
        // failure is dropped and the previously stored values stay.
        ThreadPoolManager.getInstance().execute(new ThreadTask() {
            @Override
            public void run() {
                try {
                    String data = cfg.toString();
                    spUtils.put("cfg_data", Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
                    spUtils.put("update_time", curConfigTime);
                } catch (Throwable ignored) {
                }
            }
        });
    }

}
