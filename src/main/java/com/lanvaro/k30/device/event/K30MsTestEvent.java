/*
 * Mutable holder for an int code, x and y coordinates and a pressed flag.
 */
package com.lanvaro.k30.device.event;

public class K30MsTestEvent {
    public int code;

    public int x;

    public int y;

    public boolean pressed;
}
