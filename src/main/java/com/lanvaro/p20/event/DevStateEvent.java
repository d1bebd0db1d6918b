/*
 * Wraps the given DeviceState reference in an event object without copying it.
 */
package com.lanvaro.p20.event;

import com.lanvaro.p20.device.DeviceState;

public class DevStateEvent {
    public DeviceState devState;

    public DevStateEvent(DeviceState state) {
        this.devState = state;
    }
}
