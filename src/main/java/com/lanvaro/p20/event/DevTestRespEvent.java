/*
 * Pairs two flags, turnOn and result, into one event object for delivery.
 */
package com.lanvaro.p20.event;

public class DevTestRespEvent {
    public boolean turnOn;
    public boolean result;

    public DevTestRespEvent(boolean turnOn, boolean result) {
        this.turnOn = turnOn;
        this.result = result;
    }
}
