/*
 * Wraps a byte array, keeping the caller's reference rather than a copy.
 */
package com.lanvaro.k30.device.event;

public class DevWriteEvent {
    public byte[] data;

    public DevWriteEvent(byte[] data) {
        this.data = data;
    }
}
