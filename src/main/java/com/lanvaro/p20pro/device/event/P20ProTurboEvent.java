/*
 * Immutable message carrying only the key code, with no turbo values of its own.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A turbo reply for one key code; the values are in the device profile.
 */
public class P20ProTurboEvent {
    public final int code;

    public P20ProTurboEvent(int code) {
        this.code = code;
    }
}
