/*
 * Immutable record of one macro step. All six values are fixed in the constructor and exposed only
 * through getters, so a receiver cannot change an event that other receivers also see.
 */
package com.lanvaro.p50.event;

public class P50sMacroEvent {

    private final int macro_code;
    private final int index;
    private final int attri;
    private final int key_code;
    private final int during;
    private final int interval;

    public P50sMacroEvent(int macro_code, int index, int attri, int key_code, int during, int interval) {
        this.macro_code = macro_code;
        this.index = index;
        this.attri = attri;
        this.key_code = key_code;
        this.during = during;
        this.interval = interval;
    }

    public int getMacroCode() {
        return macro_code;
    }

    public int getIndex() {
        return index;
    }

    public int getAttri() {
        return attri;
    }

    public int getKeyCode() {
        return key_code;
    }

    /**
     * Returns during exactly as it was passed in, with no unit conversion.
     */
    public int getDuring() {
        return during;
    }

    public int getInterval() {
        return interval;
    }
}
