/*
 * Holds four values about a reported item, an id plus nickname, title and reason strings, each
 * with a plain getter and setter.
 */
package com.lanvaro.bbs.domain.entity;

public class ReportBean {
    /**
     * A boxed Long, so it reads as null rather than 0 until set, and unboxing it while null throws
     * a NullPointerException.
     */
    private Long reportedId;
    private String reportedNickName;
    private String reportedTitle;
    private String reportedReason;

    public Long getReportedId() {
        return reportedId;
    }

    public void setReportedId(Long reportedId) {
        this.reportedId = reportedId;
    }

    public String getReportedNickName() {
        return reportedNickName;
    }

    public void setReportedNickName(String reportedNickName) {
        this.reportedNickName = reportedNickName;
    }

    public String getReportedTitle() {
        return reportedTitle;
    }

    public void setReportedTitle(String reportedTitle) {
        this.reportedTitle = reportedTitle;
    }

    public String getReportedReason() {
        return reportedReason;
    }

    public void setReportedReason(String reportedReason) {
        this.reportedReason = reportedReason;
    }
}
