/*
 * Immutable message with one int value, set at construction and never changed.
 */
package com.lanvaro.p20pro.device.event;

/**
 * The device reports that its settings were changed on the gamepad.
 */
public class P20ProModifyEvent {
    public final int value;

    public P20ProModifyEvent(int value) {
        this.value = value;
    }
}
