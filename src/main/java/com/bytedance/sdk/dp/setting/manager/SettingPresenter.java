/*
 * Fetches the global setting config over the network, throttles repeat fetches, and passes newer
 * configs to registered listeners. Construction loads the cached config through
 * ConfigCacheManager, so a listener added later gets the cached JSON right away. A fetched config
 * replaces the cache and is broadcast only when its update time is later than the cached one;
 * settingData is a separate value held for callers.
 */
package com.bytedance.sdk.dp.setting.manager;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.setting.net.RequestCallback;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置更新提供器，全局配置
 */
public class SettingPresenter {

    private static volatile SettingPresenter instance;

    private List<SettingListener> listeners = new ArrayList<>();
    /**
     * Blocks overlapping requests; cleared in both onSuccess and onError.
     */
    private boolean requesting = false;
    private long lastRequestTime = -1L;
    private SettingCache settingData;
    /**
     * Set once any non-null response arrives, which switches the throttle from 1 second to 20
     * minutes; a null response or an error leaves it unchanged.
     */
    private boolean responded = false;

    public static SettingPresenter getInstance() {
        if (instance == null) {
            synchronized (SettingPresenter.class) {
                if (instance == null) {
                    instance = new SettingPresenter();
                }
            }
        }
        return instance;
    }

    private SettingPresenter() {
        ConfigCacheManager.getInstance().loadFromCache();
    }

    public SettingCache getSettingData() {
        return settingData;
    }

    /**
     * 获取当前最新数据
     */
    public void requestSetting() {
        if (requesting) {
            return;
        }
        // 20 * 60 * 1000 is 1,200,000 ms. Example: after a response, with the last request at t=0,
        // a call at t=600,000 returns early, while one at t=1,200,000 goes ahead.
        int delay = responded ? 20 * 60 * 1000 : 1000;
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < delay) {
            return;
        }
        requesting = true;
        lastRequestTime = System.currentTimeMillis();
        SettingRequester.request(new RequestCallback<SettingResponse>() {
            @Override
            public void onSuccess(SettingResponse response) {
                requesting = false;
                if (response == null) {
                    LG.d("SettingPresenter", "setting req error1");
                    return;
                }
                responded = true;
                SettingConfig data = response.getData();
                if (data == null) {
                    LG.d("SettingPresenter", "setting req error2");
                    return;
                }
                // Equal times count as unchanged, so a config that repeats the cached update_time
                // causes no write and no callbacks.
                if (data.getUpdateTime() > ConfigCacheManager.getInstance().getUpdateTime()) {
                    LG.d("SettingPresenter", "setting change then update");
                    ConfigCacheManager.getInstance().updateConfig(true, data.getConfig(), data);
                    for (SettingListener listener : listeners) {
                        listener.onSettingChanged(data.getConfig());
                    }
                } else {
                    LG.d("SettingPresenter", "setting unchanged no need to update");
                }
            }

            @Override
            public void onError(int code, String message, @Nullable SettingResponse response) {
                LG.d("SettingPresenter", "setting error: " + code + ", " + message);
                requesting = false;
            }
        });
    }

    public void addListener(SettingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Runs even for a listener that was already registered, so each call delivers the current
        // cached config once more.
        if (ConfigCacheManager.getInstance().getConfig() != null) {
            listener.onSettingChanged(ConfigCacheManager.getInstance().getConfig().getConfig());
        }
    }

    public void setSettingData(SettingCache settingData) {
        this.settingData = settingData;
    }
}
