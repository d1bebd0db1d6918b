/*
 * Mutable node of a two-level tree behind the recommended list: group rows carry their profile
 * rows in children, and each profile row points back through pid. expand is a per-row flag that
 * the list code sets and reads.
 */
package com.lanvaro.p20pro.ui.bean;

import com.lanvaro.bbs.domain.entity.GameConfig;

import java.util.List;

/**
 * A row of the recommended list: a game group (id set, children) or a profile under a group
 * (id null, pid = the group's id, bean = the server's profile).
 */
public class RecommItem {
    /**
     * Boxed so that a profile row can leave it null; only setId gives it a value.
     */
    private Integer id;
    /**
     * Stays 0 unless setPid is called.
     */
    private int pid;
    private String name;
    private GameConfig bean;
    /**
     * Null until setChildren is called.
     */
    private List<RecommItem> children;
    private boolean expand;

    /**
     * Null for profile rows, so unboxing it into an int there throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GameConfig getBean() {
        return bean;
    }

    public void setBean(GameConfig bean) {
        this.bean = bean;
    }

    public List<RecommItem> getChildren() {
        return children;
    }

    public void setChildren(List<RecommItem> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
