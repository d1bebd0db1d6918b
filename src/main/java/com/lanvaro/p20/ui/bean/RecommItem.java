/*
 * Node of a two-level tree of recommended profiles; id, pid and name have only getters, expand is
 * the one toggled flag, and the children list is created once and filled through getChildren.
 */
package com.lanvaro.p20.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the recommended profile tree: a group (id set, pid null) or a child (id null, pid of
 * its group).
 */
public class RecommItem {
    private Integer id;
    private Integer pid;
    private String name;
    private boolean expand;
    private final List<RecommItem> children = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public Integer getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<RecommItem> getChildren() {
        return children;
    }
}
