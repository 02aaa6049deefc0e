/*
 * Holds three strings describing a report (type, source and payload), each null until its setter
 * runs. The reset method has an empty body, so calling it leaves all three values as they were.
 */
package com.bytedance.sdk.dp.config;

public class ReportData {
    private String reportType;
    private String reportSource;
    private String reportPayload;

    public String getReportType() {
        return reportType;
    }

    public void setReportPayload(String reportPayload) {
        this.reportPayload = reportPayload;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public String getReportPayload() {
        return reportPayload;
    }

    public String getReportSource() {
        return reportSource;
    }

    public void reset(String trackingId) {
    }
}
