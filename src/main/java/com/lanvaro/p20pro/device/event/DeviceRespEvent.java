/*
 * Immutable message whose single type code tells subscribers which kind of reply was handled.
 */
package com.lanvaro.p20pro.device.event;

/**
 * Posted by Device_P20Pro when a reply is handled: 1 state, 2 last keymap, 3 test data, 4 macro loop, 5 gyro.
 */
public class DeviceRespEvent {
    public final int type;

    public DeviceRespEvent(int type) {
        this.type = type;
    }
}
