/*
 * Links a record id and a tryId to one worksUrl string, with creation and modification times kept
 * as strings. Each accessor reads or writes its field directly.
 */
package com.lanvaro.bbs.domain.entity;

import java.io.Serializable;

/**
 * Serializable with only String fields, so default Java serialization writes all five values.
 */
public class TrialWorks implements Serializable {

    private String id;
    private String tryId;
    private String worksUrl;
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

    /**
     * Returns the URL string exactly as set, with no validation or fallback.
     */
    public String getWorksUrl() {
        return worksUrl;
    }

    public void setWorksUrl(String worksUrl) {
        this.worksUrl = worksUrl;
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
