/*
 * Immutable carrier of one connection state value, read by subscribers from its public final
 * field.
 */
package com.lanvaro.p20pro.device.event;

/**
 * Posted by Device_P20Pro on every connection state change (BluetoothGatt states, or STATE_READY).
 */
public class DeviceConnectionEvent {
    public final int state;

    public DeviceConnectionEvent(int state) {
        this.state = state;
    }
}
