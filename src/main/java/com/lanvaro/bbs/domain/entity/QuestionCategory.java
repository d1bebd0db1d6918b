/*
 * A node in a category tree: a name, an int sort key and a list of child nodes of the same type,
 * so nesting can go to any depth. Children are kept by reference and are null until set.
 */
package com.lanvaro.bbs.domain.entity;

import java.util.List;

public class QuestionCategory {
    private String name;
    private int sortId;
    private List<QuestionCategory> children;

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

    public List<QuestionCategory> getChildren() {
        return children;
    }

    public void setChildren(List<QuestionCategory> children) {
        this.children = children;
    }
}
