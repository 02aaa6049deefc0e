/*
 * Describes one feed's configuration. Two ints set the display mode and end offset, and three
 * nested holders give tab details, integer display slots and a set of URLs. A growing list
 * collects scene entries. Setters and getters pass values through without validation. Scene
 * entries can only be added one at a time through addScene, which builds the list on first use.
 * Each SceneConfig classifies itself by a case-insensitive type string, with "feed" as the
 * fallback.
 */
package com.bytedance.sdk.dp.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedConfig {
    /**
     * displayMode and endOffset default to 0. tabInfo, showConfig and urlConfig stay null until
     * set, so callers must check the getters for null.
     */
    private int displayMode;
    private int endOffset;
    private TabInfo tabInfo;
    private ShowConfig showConfig;
    /**
     * Stays null until the first successful addScene call, so getSceneList returns null, not an
     * empty list, for a config that has no scenes.
     */
    private List<SceneConfig> sceneList;
    private UrlConfig urlConfig;

    public void setShowConfig(ShowConfig showConfig) {
        this.showConfig = showConfig;
    }

    public void setUrlConfig(UrlConfig urlConfig) {
        this.urlConfig = urlConfig;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public ShowConfig getShowConfig() {
        return showConfig;
    }

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    /**
     * Null arguments are dropped silently. The list is created on the first non-null add.
     * Duplicates are kept, and entries stay in insertion order.
     */
    public void addScene(SceneConfig sceneConfig) {
        if (sceneConfig == null) {
            return;
        }
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }
        sceneList.add(sceneConfig);
    }

    /**
     * Returns the live list, or null, so changes the caller makes to it alter this config.
     */
    public List<SceneConfig> getSceneList() {
        return sceneList;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Plain holder for one tab's type, name, id and position. The ints default to 0 and the name
     * to null.
     */
    public static class TabInfo {
        private int tabType;

        private String tabName;

        private int tabId;

        private int tabPosition;

        public int getTabType() {
            return tabType;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public String getTabName() {
            return tabName;
        }

        public int getTabPosition() {
            return tabPosition;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getTabId() {
            return tabId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public void setTabPosition(int tabPosition) {
            this.tabPosition = tabPosition;
        }
    }

    /**
     * Nine independent int slots, each 0 until its setter runs. The class does not relate one slot
     * to another.
     */
    public static class ShowConfig {
        private int bannerSlot;
        private int feedSlot;
        private int videoSlot;

        private int adSlot;
        private int topicSlot;
        private int titleSlot;
        private int avatarSlot;
        private int styleSlot;

        private int countSlot;

        public int getAvatarSlot() {
            return avatarSlot;
        }

        public void setAvatarSlot(int avatarSlot) {
            this.avatarSlot = avatarSlot;
        }

        public int getTitleSlot() {
            return titleSlot;
        }

        public void setTitleSlot(int titleSlot) {
            this.titleSlot = titleSlot;
        }

        public int getBannerSlot() {
            return bannerSlot;
        }

        public void setBannerSlot(int bannerSlot) {
            this.bannerSlot = bannerSlot;
        }

        public int getFeedSlot() {
            return feedSlot;
        }

        public void setFeedSlot(int feedSlot) {
            this.feedSlot = feedSlot;
        }

        public int getVideoSlot() {
            return videoSlot;
        }

        public void setVideoSlot(int videoSlot) {
            this.videoSlot = videoSlot;
        }

        public int getAdSlot() {
            return adSlot;
        }

        public void setAdSlot(int adSlot) {
            this.adSlot = adSlot;
        }

        public void setTopicSlot(int topicSlot) {
            this.topicSlot = topicSlot;
        }

        public int getTopicSlot() {
            return topicSlot;
        }

        public void setCountSlot(int countSlot) {
            this.countSlot = countSlot;
        }

        public int getCountSlot() {
            return countSlot;
        }

        public int getStyleSlot() {
            return styleSlot;
        }

        public void setStyleSlot(int styleSlot) {
            this.styleSlot = styleSlot;
        }
    }

    /**
     * Pairs a key and value with a scene type. The type can only be set through the constructors,
     * and both leave it non-empty: the two-argument form keeps "feed", and the three-argument form
     * swaps null or "" for "feed".
     */
    public static class SceneConfig {

        private String sceneType = "feed";

        private String sceneKey;

        private String sceneValue;

        public SceneConfig(String key, String value) {
            sceneKey = key;
            sceneValue = value;
        }

        public String getSceneValue() {
            return sceneValue;
        }

        public String getSceneKey() {
            return sceneKey;
        }

        /**
         * equalsIgnoreCase compares the whole string, so "SV_DRAW" matches here while isSvScene
         * stays false for it. "sv" and "sv_draw" are therefore separate, non-overlapping types.
         */
        public boolean isSvDraw() {
            return "sv_draw".equalsIgnoreCase(sceneType);
        }

        /**
         * True for "feed" in any case and for an empty type. An unrecognized type such as "live"
         * makes all three checks return false.
         */
        public boolean isFeedScene() {
            return TextUtils.isEmpty(sceneType) || "feed".equalsIgnoreCase(sceneType);
        }

        public boolean isSvScene() {
            return "sv".equalsIgnoreCase(sceneType);
        }

        /**
         * The type is assigned first and then overridden if it is empty. For example, new
         * SceneConfig("k", "v", null) ends with sceneType "feed", so isFeedScene returns true.
         */
        public SceneConfig(String key, String value, String type) {
            sceneKey = key;
            sceneValue = value;
            sceneType = type;
            if (TextUtils.isEmpty(type)) {
                sceneType = "feed";
            }
        }
    }

    /**
     * Thirteen independent URL strings, counting commentUrl declared at the bottom. Each is null
     * until set, and none is checked for format.
     */
    public static class UrlConfig {

        private String homeUrl;
        private String feedUrl;
        private String videoUrl;
        private String shareUrl;
        private String uploadUrl;
        private String downloadUrl;
        private String detailUrl;
        private String profileUrl;
        private String reportUrl;
        private String searchUrl;
        private String loginUrl;
        private String topicUrl;

        public String getTopicUrl() {
            return topicUrl;
        }

        public void setTopicUrl(String topicUrl) {
            this.topicUrl = topicUrl;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public void setHomeUrl(String homeUrl) {
            this.homeUrl = homeUrl;
        }

        public String getFeedUrl() {
            return feedUrl;
        }

        public void setFeedUrl(String feedUrl) {
            this.feedUrl = feedUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getLoginUrl() {
            return loginUrl;
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }

        public String getUploadUrl() {
            return this.uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public String getCommentUrl() {
            return commentUrl;
        }

        public void setCommentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
        }

        /**
         * Declared after its accessors. Java field order has no effect on access, and the field
         * starts as null like the others.
         */
        private String commentUrl;
    }
}
