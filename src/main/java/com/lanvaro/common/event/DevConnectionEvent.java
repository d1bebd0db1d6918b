/*
 * Event object carrying one int connection state in a public, mutable field.
 */
package com.lanvaro.common.event;

/**
 * Posted when a device's connection state changes.
 */
public class DevConnectionEvent {
    public int state;

    public DevConnectionEvent(int state) {
        this.state = state;
    }
}
