/*
 * Plain persisted, Serializable record of one profile; accessors store and return fields
 * unchanged, with no checks.
 */
package com.lanvaro.common.db;

import java.io.Serializable;

/**
 * A wheel profile for one console: its mode, name, packed profile and picture.
 */
public class ProfileEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable; changing it makes older forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * console and mode are int codes kept as given, and read 0 until set.
     */
    private int console;
    private int mode;
    private String name;
    /**
     * The packed profile is held as an opaque string; nothing here unpacks it.
     */
    private String profile;
    private String img;
    /**
     * Defaults to false and is read through getRecommended, not isRecommended.
     */
    private boolean recommended;

    public ProfileEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getConsole() {
        return this.console;
    }

    public void setConsole(int console) {
        this.console = console;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return this.profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean getRecommended() {
        return this.recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
