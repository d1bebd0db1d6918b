/*
 * Wraps one integer sleep level value in an event object for delivery.
 */
package com.lanvaro.p20.event;

public class DevSleepLvRespEvent {
    public int level;

    public DevSleepLvRespEvent(int level) {
        this.level = level;
    }
}
