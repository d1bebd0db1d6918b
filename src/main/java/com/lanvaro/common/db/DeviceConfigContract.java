/*
 * Plain persisted record: a boxed id, a device address, a boxed config id and the config detail
 * text. Accessors copy fields in and out unchanged.
 */
package com.lanvaro.common.db;

/**
 * The key map in force on one device, by Bluetooth address.
 */
public class DeviceConfigContract {
    private Long id;
    private String address;
    /**
     * Boxed Long, so it may hold null, unlike a primitive long.
     */
    private Long configId;
    /**
     * Kept as a plain string; nothing here parses it or checks it against configId.
     */
    private String configDetail;

    public DeviceConfigContract() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getConfigId() {
        return this.configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public String getConfigDetail() {
        return this.configDetail;
    }

    public void setConfigDetail(String configDetail) {
        this.configDetail = configDetail;
    }
}
