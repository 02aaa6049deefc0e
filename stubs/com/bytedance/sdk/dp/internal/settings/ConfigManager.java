// Stand-in for the content SDK's internals: scene configs read from the settings the server sent.
package com.bytedance.sdk.dp.internal.settings;

import com.bytedance.sdk.dp.config.FeedConfig;
import com.bytedance.sdk.dp.setting.manager.SettingListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ConfigManager implements SettingListener {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile JSONObject config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSettingChanged(JSONObject config) {
        this.config = config;
    }

    public List<FeedConfig.SceneConfig> getSceneConfigs(String posId) {
        List<FeedConfig.SceneConfig> result = new ArrayList<>();
        JSONObject scenes = config == null ? null : config.optJSONObject("scene_configs");
        JSONArray list = scenes == null || posId == null ? null : scenes.optJSONArray(posId);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            result.add(new FeedConfig.SceneConfig(item.optString("key"), item.optString("value"), item.optString("type")));
        }
        return result;
    }

    public boolean isPreloadEnabled() {
        return config != null && config.optBoolean("comment_preload", false);
    }

    public boolean isCommentInputEnabled() {
        return config == null || config.optBoolean("comment_input", true);
    }
}
