/*
 * Holds one feed's settings as plain mutable fields that callers set and read back, with no
 * validation or derived values. The only logic is in addSceneConfig, which builds the scene list
 * lazily, so getSceneList returns null until a first non-null config is added. The nested
 * ExtraParams carries a free-form string-keyed map alongside the typed fields.
 */
package com.bytedance.sdk.dp.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedState {

    private int sceneId;
    private int layoutStyle;
    private int feedType;
    private int pageSize;
    private double ratio;
    private int tabIndex;
    private int rewardLimit;
    private int cacheLimit;
    /**
     * The explicit 0 matches the int default that the other int fields get, and each stays at its
     * start value until its setter runs.
     */
    private int scrollOffset = 0;
    private int loadCount;
    /**
     * Null until setExtraParams is called, and nothing in this class creates one, so readers must
     * handle null.
     */
    private ExtraParams extraParams;
    private int maxItems;
    private int pageState;
    private int loadTimeout;
    private int retryCount;
    /**
     * Stays null until addSceneConfig receives a non-null config; there is no setter, so that
     * method is the only way to fill it.
     */
    private List<FeedConfig.SceneConfig> sceneList;

    public static class ExtraParams {
        /**
         * Starts as an empty HashMap, but setExtras stores whatever map it is given, including
         * null, so getExtras can return null afterwards.
         */
        private Map<String, Object> extras = new HashMap<>();

        public Map<String, Object> getExtras() {
            return extras;
        }

        public void setExtras(Map<String, Object> extras) {
            this.extras = extras;
        }
    }

    /**
     * Null configs are dropped silently, and duplicates are not checked, so adding the same config
     * twice stores it twice, in insertion order.
     */
    public void addSceneConfig(FeedConfig.SceneConfig config) {
        if (config == null) {
            return;
        }
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }
        sceneList.add(config);
    }

    public int getPageState() {
        return pageState;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setExtraParams(ExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * Returns the backing list itself, not a copy, so a caller's changes alter this state; null if
     * no config was ever added.
     */
    public List<FeedConfig.SceneConfig> getSceneList() {
        return sceneList;
    }
}
