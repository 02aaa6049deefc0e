/*
 * Looks up the scene configurations stored for a position id and picks entries by their flags. It
 * can return the value of the first isSvDraw entry, the value of the first isSvScene entry, all
 * isFeedScene entries in order, or the key of the first feed entry. Null or empty lists and null
 * entries are skipped, so a lookup with no match returns null or an empty list.
 */
package com.bytedance.sdk.dp.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.config.FeedConfig.SceneConfig;
import com.bytedance.sdk.dp.internal.settings.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class MediaListUtils {

    /**
     * An empty or null id returns null without querying ConfigManager.
     */
    public static String getPrimaryUrl(@Nullable String posId) {
        if (!TextUtils.isEmpty(posId)) {
            List<SceneConfig> sceneConfigs = ConfigManager.getInstance().getSceneConfigs(posId);
            if (sceneConfigs != null && !sceneConfigs.isEmpty()) {
                for (SceneConfig sceneConfig : sceneConfigs) {
                    if (sceneConfig != null && sceneConfig.isSvDraw()) {
                        return sceneConfig.getSceneValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as getPrimaryUrl, but matching isSvScene entries.
     */
    public static String getSecondaryUrl(@Nullable String posId) {
        if (!TextUtils.isEmpty(posId)) {
            List<SceneConfig> sceneConfigs = ConfigManager.getInstance().getSceneConfigs(posId);
            if (sceneConfigs != null && !sceneConfigs.isEmpty()) {
                for (SceneConfig sceneConfig : sceneConfigs) {
                    if (sceneConfig != null && sceneConfig.isSvScene()) {
                        return sceneConfig.getSceneValue();
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public static List<SceneConfig> getValidItems(@Nullable String posId) {
        // Unlike the two lookups above, this passes the id to ConfigManager even when it is null
        // or empty. The result is always a new list, never null.
        List<SceneConfig> validItems = new ArrayList<>();
        List<SceneConfig> configs = ConfigManager.getInstance().getSceneConfigs(posId);
        if (configs != null && !configs.isEmpty()) {
            for (SceneConfig config : configs) {
                if (config != null && config.isFeedScene()) {
                    validItems.add(config);
                }
            }
        }
        return validItems;
    }

    /**
     * The scene key of the first feed scene, or null when there is none.
     */
    @Nullable
    public static String getCategory(@Nullable String posId) {
        List<SceneConfig> validItems = getValidItems(posId);
        return validItems.isEmpty() ? null : validItems.get(0).getSceneKey();
    }
}
