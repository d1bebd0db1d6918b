/*
 * Groups three integers, code, mode and level, into one event object so they travel together.
 */
package com.lanvaro.p20.event;

public class DevTurboRespEvent {
    public int code;
    public int mode;
    public int level;

    public DevTurboRespEvent(int code, int mode, int level) {
        this.code = code;
        this.mode = mode;
        this.level = level;
    }
}
