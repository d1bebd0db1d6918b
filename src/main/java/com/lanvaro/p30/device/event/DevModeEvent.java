/*
 * Carries a single integer mode value as a plain mutable event object.
 */
package com.lanvaro.p30.device.event;

public class DevModeEvent {
    public int mode;

    public DevModeEvent(int mode) {
        this.mode = mode;
    }
}
