/*
 * Holds an int device mode, such as a Cons MODE_ constant.
 */
package com.lanvaro.k30.device;

public class DevModeEvent {
    public int mode;

    public DevModeEvent(int mode) {
        this.mode = mode;
    }
}
