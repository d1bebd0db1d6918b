/*
 * Carries one sleepLv value, set through its only constructor.
 */
package com.lanvaro.p50.event;

public class DevSleepLvEvent {
    public int sleepLv;

    public DevSleepLvEvent(int sleepLv) {
        this.sleepLv = sleepLv;
    }
}
