/*
 * Wraps one integer, pkgNum, in an event object for delivery.
 */
package com.lanvaro.p20.event;

public class P20ProfileWriteEvent {
    public int pkgNum;

    public P20ProfileWriteEvent(int pkgNum) {
        this.pkgNum = pkgNum;
    }
}
