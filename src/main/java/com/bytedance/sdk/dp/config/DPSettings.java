/*
 * Holds feed and plugin settings in memory: each setter stores its argument in a field, and the
 * matching getter or is-method returns it unchanged, with no range checks. Two methods differ:
 * savePluginMode and saveAdsBlocklist write straight to the SPUtils singleton's key-value store
 * and touch no field. Values kept in memory and values persisted are therefore separate. A caller
 * that needs both must call the setter and the save method.
 */
package com.bytedance.sdk.dp.config;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.SPUtils;

import java.util.Collections;
import java.util.List;

public class DPSettings {
    /**
     * Fields without an initializer start at Java defaults. The int fields and lastUpdateTime are
     * 0, and allowList, whitelist and blockList are null, so their getters return null until the
     * matching setter runs.
     */
    private int feedStyle;
    private int downloadState;
    private int pluginMode;
    private int pageSize;
    private int rewardLimit;
    private int cacheLimit;
    private int retryCount;
    private int timeoutSeconds;
    private int sceneId;
    private long lastUpdateTime;
    private int maxItems;
    private List<String> allowList;
    private List<String> whitelist;
    private List<String> blockList;
    private int loadCount;
    private int prefetchCount;
    private int cacheSize;
    private int scrollOffset;
    /**
     * Initialized fields give non-zero starting values. layoutStyle, maxRetries, preloadCount,
     * pageIndex, tabIndex and adInterval begin at 1, and the three boolean flags begin true.
     * errorCount, maxDownloads and loadTimeout are set to 0 explicitly.
     */
    private int layoutStyle = 1;
    private int errorCount = 0;
    private int maxRetries = 1;
    /**
     * Collections.emptyList returns an immutable list, so adding to the result of getPendingTasks
     * throws UnsupportedOperationException. Nothing in this class reassigns the field, so the
     * getter keeps returning that empty list.
     */
    private List<String> pendingTasks = Collections.emptyList();
    private int preloadCount = 1;
    /**
     * pageIndex and tabIndex have getters but no setters in this class, so they keep their
     * starting value of 1.
     */
    private int pageIndex = 1;
    private int tabIndex = 1;
    private int adInterval = 1;
    private boolean adsdkEnabled = true;
    private boolean previewEnabled = true;
    private boolean autoPlay = true;
    private int maxDownloads = 0;
    private int loadTimeout = 0;

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public int getMaxDownloads() {
        return maxDownloads;
    }

    /**
     * Persists mode under the "plugin_mode" key only. The pluginMode field is not changed, so
     * getPluginMode still returns whatever setPluginMode last stored, or 0.
     */
    public void savePluginMode(int mode) {
        SPUtils.getInstance().put("plugin_mode", mode);
    }

    /**
     * The class never stamps this time itself; it holds only what the caller passes.
     */
    public void setLastUpdateTime(long time) {
        lastUpdateTime = time;
    }

    /**
     * TextUtils.isEmpty is true for both null and "". In that case the key is removed rather than
     * given an empty value, so a later read finds no entry. For example, saveAdsBlocklist("a,b")
     * followed by saveAdsBlocklist("") leaves no stored blocklist at all.
     */
    public void saveAdsBlocklist(String blocklist) {
        if (TextUtils.isEmpty(blocklist)) {
            SPUtils.getInstance().remove("plugin_adsdk_blocklist");
        } else {
            SPUtils.getInstance().put("plugin_adsdk_blocklist", blocklist);
        }
    }

    /**
     * The list setters keep the caller's reference without copying it and accept null. Later
     * changes the caller makes to that list show through the getter.
     */
    public void setWhitelist(List<String> list) {
        whitelist = list;
    }

    public void setAdsdkEnabled(boolean enabled) {
        adsdkEnabled = enabled;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setMaxDownloads(int maxDownloads) {
        this.maxDownloads = maxDownloads;
    }

    public void setAllowList(List<String> list) {
        allowList = list;
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setBlockList(List<String> list) {
        blockList = list;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getPrefetchCount() {
        return prefetchCount;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPrefetchCount(int prefetchCount) {
        this.prefetchCount = prefetchCount;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public int getFeedStyle() {
        return feedStyle;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getPluginMode() {
        return pluginMode;
    }

    public void setFeedStyle(int feedStyle) {
        this.feedStyle = feedStyle;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setPluginMode(int pluginMode) {
        this.pluginMode = pluginMode;
    }

    public int getSceneId() {
        return sceneId;
    }

    /**
     * The list getters return the stored reference itself, so a caller that modifies the result
     * changes this object's state.
     */
    public List<String> getAllowList() {
        return allowList;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<String> getBlockList() {
        return blockList;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public boolean isAdsdkEnabled() {
        return adsdkEnabled;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public List<String> getPendingTasks() {
        return pendingTasks;
    }
}
