/*
 * Describes a release: a display name, an int version code, a modification time, two summaries, a
 * description and a download URL. All fields are plain and unchecked.
 */
package com.lanvaro.bbs.domain.entity;

public class RemoteVersion {
    private String versionName;
    /**
     * Only versionCode is numeric; versionName is a plain string that nothing here parses or
     * compares.
     */
    private int versionCode;
    /**
     * Kept as text; no date parsing or format check is done.
     */
    private String modifyTime;
    private String summary;
    /**
     * A second summary held next to summary; nothing here chooses between the two.
     */
    private String japanSummary;
    private String description;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getJapanSummary() {
        return japanSummary;
    }

    public void setJapanSummary(String japanSummary) {
        this.japanSummary = japanSummary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
