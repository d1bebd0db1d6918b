/*
 * Wraps a byte array as an event, holding the caller's array reference as is.
 */
package com.lanvaro.p30.device.event;

public class DevWriteEvent {

    public byte[] data;

    public DevWriteEvent(byte[] data) {
        this.data = data;
    }
}
