package com.lanvaro.bbs.domain.entity;

public class QuestionCategory {
    private String name;
    private int sortId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
