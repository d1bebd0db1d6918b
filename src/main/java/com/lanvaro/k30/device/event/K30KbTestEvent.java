/*
 * Mutable holder pairing an int code with a pressed flag; it has no constructor.
 */
package com.lanvaro.k30.device.event;

public class K30KbTestEvent {
    public int code;

    public boolean pressed;
}
