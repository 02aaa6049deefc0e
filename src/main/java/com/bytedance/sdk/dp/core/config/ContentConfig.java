/*
 * Holds the state of one content item as plain fields: its URL, title, text, category, author,
 * summary, paging values, load and refresh flags, retry count, token and follow counters. Each
 * setter stores its argument unchanged, with no validation and no checks across fields, and each
 * getter returns the stored value.
 */
package com.bytedance.sdk.dp.core.config;

public class ContentConfig {
    private String url;
    private String title;
    /**
     * Starts at 0, which is also the Java default for an int, so the initializer only makes the
     * starting value explicit.
     */
    private int position = 0;
    private String content;
    private String category;
    private String author;
    private String summary;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean loaded = false;
    private boolean refreshing = false;
    /**
     * With no initializer, the item starts disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    /**
     * Page number and page size start at 0, and their setters accept any int, including zero or
     * negative values.
     */
    private int pageNum;
    private int pageSize;
    private int retryCount;
    private String token;

    // The reset methods below are no-ops.
    public void resetCount(int count) {
    }

    public void resetFlag(boolean flag) {
    }

    public void resetTimestamp(long timestamp) {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Negative values are stored as given; nothing in this class counts retries or compares this
     * value to a limit.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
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

    public void setTitle(String title) {
        this.title = title;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stored as given, so null is allowed and getToken returns it unchanged.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Fans and follow counts start at 0 and following starts false, like the fields above.
     */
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
