/*
 * Immutable message carrying only the axis object number, with no axis values of its own.
 */
package com.lanvaro.p20pro.device.event;

/**
 * An axis reply for one axis object; the values are in the device profile.
 */
public class P20ProAxisEvent {
    public final int object;

    public P20ProAxisEvent(int object) {
        this.object = object;
    }
}
