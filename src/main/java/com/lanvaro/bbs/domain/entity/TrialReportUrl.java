/*
 * Links a record id and a tryId to one writtenUrl string, with creation and modification times
 * kept as strings. Each accessor reads or writes its field directly.
 */
package com.lanvaro.bbs.domain.entity;

/**
 * Unlike TrialHomepage and TrialWorks, this class does not implement Serializable, so Java
 * serialization of it fails with NotSerializableException.
 */
public class TrialReportUrl {

    private String id;
    private String tryId;
    private String writtenUrl;
    private String createTime;
    private String modifyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTryId() {
        return tryId;
    }

    public void setTryId(String tryId) {
        this.tryId = tryId;
    }

    public String getWrittenUrl() {
        return writtenUrl;
    }

    public void setWrittenUrl(String writtenUrl) {
        this.writtenUrl = writtenUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
