/*
 * Immutable message holding a single calibration result code for subscribers to compare.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A gyro calibration reply: 1 calibrating, 2 done.
 */
public class P20ProGyroCalibrateEvent {
    public final int result;

    public P20ProGyroCalibrateEvent(int result) {
        this.result = result;
    }
}
