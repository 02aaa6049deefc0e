/*
 * Simple holder for a code, a count, a message and a title. setCode and setCount return the
 * instance, so calls can be chained.
 */
package com.bytedance.sdk.dp.internal.report;

public class ReportEntry {

    private String message;
    private String title;
    private int code;
    private int count;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public ReportEntry setCode(int code) {
        this.code = code;
        return this;
    }

    public int getCount() {
        return count;
    }

    public ReportEntry setCount(int count) {
        this.count = count;
        return this;
    }
}
