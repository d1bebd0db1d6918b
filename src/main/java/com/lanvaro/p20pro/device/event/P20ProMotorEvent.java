/*
 * Immutable pair of motor object and level; the constructor's value argument is stored as level.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A motor reply: object 1 left, 2 right, level its strength.
 */
public class P20ProMotorEvent {
    public final int object;
    public final int level;

    public P20ProMotorEvent(int object, int value) {
        this.object = object;
        this.level = value;
    }
}
