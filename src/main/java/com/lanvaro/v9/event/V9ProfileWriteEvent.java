/*
 * Holds a profile package number and whether writing it succeeded.
 */
package com.lanvaro.v9.event;

public class V9ProfileWriteEvent {
    public int pkgNum;
    public boolean success;

    public V9ProfileWriteEvent(int pkgNum, boolean success) {
        this.pkgNum = pkgNum;
        this.success = success;
    }
}
