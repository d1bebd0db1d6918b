/*
 * Plain holder for one macro step: a key code, with duration and delay staying at zero until set.
 */
package com.lanvaro.p20.device;

public class MacroSection {

    public int code;
    public int duration;
    public int delay;

    public MacroSection(int code) {
        this.code = code;
    }
}
