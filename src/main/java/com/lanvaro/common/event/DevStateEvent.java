/*
 * Event carrying a BluetoothDevice and an int state in public, mutable fields set by the
 * constructor; the device is whatever the poster passed, null included.
 */
package com.lanvaro.common.event;

import android.bluetooth.BluetoothDevice;

/**
 * Posted with DevConnectionEvent; also names the device whose state changed.
 */
public class DevStateEvent {
    public BluetoothDevice device;
    public int state;

    public DevStateEvent(BluetoothDevice device, int state) {
        this.device = device;
        this.state = state;
    }
}
