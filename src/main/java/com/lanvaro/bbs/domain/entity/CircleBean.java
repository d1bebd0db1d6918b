/*
 * Holds a circle's id and name as plain fields with no checks; each is null until set.
 */
package com.lanvaro.bbs.domain.entity;

public class CircleBean {
    private String id;
    private String circleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
