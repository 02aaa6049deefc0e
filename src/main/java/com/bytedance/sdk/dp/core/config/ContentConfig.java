package com.bytedance.sdk.dp.core.config;

/**
 * Plain mutable holder. Setters store values as given, with no null or range checks, so page
 * fields and retryCount may be zero or negative. Fields are not synchronized.
 */
public class ContentConfig {
    private String url;
    private String title;
    /**
     * The explicit zero matches the Java default that pageNum, pageSize and retryCount also start
     * with. Enabled, loaded and refreshing all start false.
     */
    private int position = 0;
    private String content;
    private String category;
    private String author;
    private String summary;
    private boolean loaded = false;
    private boolean refreshing = false;
    private boolean enabled;
    private int pageNum;
    private int pageSize;
    private int retryCount;
    private String token;

    // The reset methods below are no-ops.
    public void resetCount(int i) {
    }

    /**
     * Calling these leaves loaded, refreshing and retryCount unchanged, so use the setters to
     * change them.
     */
    public void resetFlag(boolean z) {
    }

    public void resetTimestamp(long j) {
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public String getUrl() {
        return url;
    }

    public void setRefreshing(boolean b) {
        refreshing = b;
    }

    public void setLoaded(boolean b) {
        loaded = b;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCategory() {
        return category;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String str) {
        title = str;
    }


    public void setCategory(String str) {
        category = str;
    }

    public void setPosition(int i) {
        position = i;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAuthor(String str) {
        author = str;
    }

    public int getPosition() {
        return position;
    }

    public void setToken(String str) {
        token = str;
    }

    public void setPageSize(int i) {
        pageSize = i;
    }

    public String getAuthor() {
        return author;
    }

    public String getToken() {
        return token;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoaded() {
        return loaded;
    }


    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int i) {
        pageNum = i;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String str) {
        summary = str;
    }

    private int fansCount;
    private int followCount;
    private boolean following;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
