/*
 * Mutable bag of report and display settings, kept in public fields and set through chainable
 * setters that return the same instance. New instances come only from create(), which keeps the
 * field initializers, or from copyOf, which copies every field from another instance one by one.
 * Fields without a setter, such as isAnonymous, osVersion and useCache, are assigned directly. The
 * nested ReportStatus holds a code, message, type and detail, and is attached by reference through
 * setStatus.
 */
package com.bytedance.sdk.dp.internal.report;

import androidx.annotation.Nullable;

public class ReportParams {

    public String name;
    public boolean isAnonymous = false;
    public String platform;
    /**
     * Defaults to the string "0" rather than null, both after create() and when copyOf is given
     * null.
     */
    public String sourceName = "0";
    public String osVersion;
    public String appName;
    public String installId;

    public String phone;
    public String reason;
    public String evidenceUrl;
    public String reportCategory;
    public String description;
    public String content;

    public String userTag;
    public boolean allowRetry = false;
    public boolean allowComment = false;
    public boolean allowDownload = false;
    public boolean useCache = false;
    public boolean forceRefresh = false;
    public int pageSize = 0;
    public boolean isVisible = false;
    public float ratio;
    public float score;
    /**
     * Starts at 1, not 0, in a fresh instance.
     */
    public int pageIndex = 1;
    /**
     * Starts at 1 in a fresh instance.
     */
    public int maxCount = 1;
    /**
     * Kept apart from timestampMs, and set only together with code through setTimeStampAndCode.
     */
    public long timeStamp;
    public int code;
    public boolean isSelected = false;
    /**
     * Starts at -1 in a fresh instance, unlike the other int fields, which start at 0 or 1.
     */
    public int sortOrder = -1;
    public int level = 0;
    public long timestampMs;
    public long groupId;
    public int reportType;
    public int contentType;

    /**
     * With null, the object keeps the Java defaults and field initializers, for example sourceName
     * "0", pageIndex 1, maxCount 1 and sortOrder -1. With a source, every field is copied. A field
     * added to the class must also be added here, or copyOf silently resets it. The status object
     * is shared between the copy and the source, so changing its public fields affects both.
     */
    private ReportParams(@Nullable ReportParams builder) {
        if (builder != null) {
            this.reason = builder.reason;
            this.evidenceUrl = builder.evidenceUrl;
            this.phone = builder.phone;
            this.isAnonymous = builder.isAnonymous;
            this.description = builder.description;
            this.name = builder.name;
            this.content = builder.content;
            this.reportCategory = builder.reportCategory;
            this.userTag = builder.userTag;
            this.platform = builder.platform;
            this.installId = builder.installId;
            this.osVersion = builder.osVersion;
            this.allowRetry = builder.allowRetry;
            this.allowComment = builder.allowComment;
            this.allowDownload = builder.allowDownload;
            this.forceRefresh = builder.forceRefresh;
            this.pageSize = builder.pageSize;
            this.appName = builder.appName;
            this.timestampMs = builder.timestampMs;
            this.groupId = builder.groupId;
            this.reportType = builder.reportType;
            this.contentType = builder.contentType;
            this.isVisible = builder.isVisible;

            this.status = builder.status;
            this.sourceName = builder.sourceName;
            this.ratio = builder.ratio;
            this.score = builder.score;
            this.pageIndex = builder.pageIndex;
            this.maxCount = builder.maxCount;
            this.timeStamp = builder.timeStamp;
            this.code = builder.code;
            this.sortOrder = builder.sortOrder;
            this.level = builder.level;
            this.useCache = builder.useCache;
            this.isSelected = builder.isSelected;
        }
    }

    /**
     * copyOf(null) gives the same result as create().
     */
    public static ReportParams copyOf(@Nullable ReportParams source) {
        return new ReportParams(source);
    }

    public static ReportParams create() {
        return new ReportParams(null);
    }

    /**
     * Sets both values in one call, so the timestamp and its code are always written together.
     */
    public ReportParams setTimeStampAndCode(long timeStamp, int code) {
        this.timeStamp = timeStamp;
        this.code = code;
        return this;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it are seen through this
     * instance.
     */
    public ReportParams setStatus(ReportStatus status) {
        this.status = status;
        return this;
    }

    public ReportParams setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public ReportParams setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    public ReportParams setScore(float score) {
        this.score = score;
        return this;
    }

    public ReportParams setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public ReportParams setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
        return this;
    }

    public ReportParams setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportParams setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
        return this;
    }

    public ReportParams setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ReportParams setEvidenceUrl(String evidenceUrl) {
        this.evidenceUrl = evidenceUrl;
        return this;
    }

    public ReportParams setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    /**
     * The flag is written to the allowDownload field.
     */
    public ReportParams setAllowShare(boolean allowShare) {
        this.allowDownload = allowShare;
        return this;
    }

    public ReportParams setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ReportParams setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    public ReportParams setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ReportParams setDescription(String description) {
        this.description = description;
        return this;
    }

    public ReportParams setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
        return this;
    }

    public ReportParams setLevel(int level) {
        this.level = level;
        return this;
    }

    public ReportParams setName(String name) {
        this.name = name;
        return this;
    }

    public ReportParams setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    /**
     * The text is stored in the reportCategory field.
     */
    public ReportParams setReportCategoryText(String reportCategoryText) {
        this.reportCategory = reportCategoryText;
        return this;
    }

    public ReportParams setContent(String content) {
        this.content = content;
        return this;
    }

    public ReportParams setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public ReportParams setUserTag(String userTag) {
        this.userTag = userTag;
        return this;
    }

    public ReportParams setInstallId(String installId) {
        this.installId = installId;
        return this;
    }

    public ReportParams setSourceName(String sourceName) {
        this.sourceName = sourceName;
        return this;
    }

    public ReportParams setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public ReportParams setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public ReportParams setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public ReportParams setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    /**
     * Stays null unless setStatus or copyOf from an instance with a status assigns it.
     */
    public ReportStatus status;

    /**
     * Plain holder whose public fields can be changed after construction, including while the
     * object is shared between ReportParams copies.
     */
    public static class ReportStatus {

        /**
         * Arguments map by position to code, message, type and detail.
         */
        public ReportStatus(int code, String message, int type, String detail) {
            this.code = code;
            this.message = message;
            this.type = type;
            this.detail = detail;
        }

        /**
         * The int fields default to 0 only in Java terms; the constructor always sets all four
         * from its arguments.
         */
        public int code;
        public String message;
        public int type;
        public String detail;
    }
}
