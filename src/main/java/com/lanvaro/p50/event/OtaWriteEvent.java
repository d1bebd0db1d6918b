/*
 * Reports the outcome of one write as a success flag plus the number of bytes written.
 */
package com.lanvaro.p50.event;

public class OtaWriteEvent {

    //true for success, false for fail
    public boolean success;

    //write length
    public int len;

    public OtaWriteEvent(boolean success, int len) {
        this.success = success;
        this.len = len;
    }
}
