/*
 * Immutable message holding one sleep level set at construction.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A sleep reply carrying the device's sleep level.
 */
public class P20ProSleepEvent {
    public final int level;

    public P20ProSleepEvent(int level) {
        this.level = level;
    }
}
