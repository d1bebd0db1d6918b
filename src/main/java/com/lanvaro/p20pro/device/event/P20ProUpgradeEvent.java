/*
 * Immutable pair of upgrade stage and result code, both set once in the constructor.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A firmware upgrade acknowledgement: state 1 info, 2 file packet, 3 request; result 0 is success.
 */
public class P20ProUpgradeEvent {
    public final int state;
    public final int result;

    public P20ProUpgradeEvent(int state, int result) {
        this.state = state;
        this.result = result;
    }
}
