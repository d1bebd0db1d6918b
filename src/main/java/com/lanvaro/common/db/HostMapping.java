/*
 * Plain persisted record of one saved console mapping; accessors store and return fields
 * unchanged.
 */
package com.lanvaro.common.db;

/**
 * A console mapping saved for one host platform and device model (JSON lists of mapping items).
 */
public class HostMapping {
    /**
     * Boxed Long, so it may be null, unlike the int fields.
     */
    private Long id;
    /**
     * host and deviceModel are int codes with no range check; both read 0 until set.
     */
    private int host;
    private int deviceModel;
    /**
     * Stored as given; no bound is applied here.
     */
    private int mouseSensitivity;
    /**
     * The left and right mappings are separate strings kept as raw text. Nothing here parses the
     * JSON or checks the two against each other.
     */
    private String mappingLeft;
    private String mappingRight;

    public HostMapping() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHost() {
        return this.host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public int getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getMouseSensitivity() {
        return this.mouseSensitivity;
    }

    public void setMouseSensitivity(int mouseSensitivity) {
        this.mouseSensitivity = mouseSensitivity;
    }

    public String getMappingLeft() {
        return this.mappingLeft;
    }

    public void setMappingLeft(String mappingLeft) {
        this.mappingLeft = mappingLeft;
    }

    public String getMappingRight() {
        return this.mappingRight;
    }

    public void setMappingRight(String mappingRight) {
        this.mappingRight = mappingRight;
    }
}
