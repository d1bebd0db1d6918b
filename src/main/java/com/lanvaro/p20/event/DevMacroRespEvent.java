/*
 * Wraps one macro index in an event object so it can be passed along.
 */
package com.lanvaro.p20.event;

public class DevMacroRespEvent {
    public int index;

    public DevMacroRespEvent(int index) {
        this.index = index;
    }
}
