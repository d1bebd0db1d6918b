/*
 * Holds a motor number and its level as two public ints.
 */
package com.lanvaro.p50.event;

public class DevMotorEvent {
    public int motor;
    public int level;

    public DevMotorEvent(int motor, int level) {
        this.motor = motor;
        this.level = level;
    }
}
