/*
 * Links a record id and a tryId to one indexUrl string, with creation and modification times kept
 * as strings. Each accessor reads or writes its field directly.
 */
package com.lanvaro.bbs.domain.entity;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so default Java serialization covers all
 * of its state.
 */
public class TrialHomepage implements Serializable {

    private String id;
    private String tryId;
    private String indexUrl;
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

    public String getIndexUrl() {
        return indexUrl;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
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
