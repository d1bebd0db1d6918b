/*
 * Holds the device's mode, version and battery values, all set together by the constructor.
 */
package com.lanvaro.p20.device;

public class DeviceState {

    public int mode;
    public int version;
    public int battery;

    public DeviceState(int mode, int version, int battery) {
        this.mode = mode;
        this.version = version;
        this.battery = battery;
    }
}
