/*
 * Holds one recorded entry for a macro: its code, index, state, key code and time. The fields are
 * not final, but they are private and have getters only, so values cannot change after
 * construction.
 */
package com.lanvaro.p50.event;

public class P50sRecordDataEvent {

    private int macro_code;
    private int index;
    private int state;
    private int key_code;
    private int time;

    public P50sRecordDataEvent(int macro_code, int index, int state, int key_code, int time) {
        this.macro_code = macro_code;
        this.index = index;
        this.state = state;
        this.key_code = key_code;
        this.time = time;
    }

    public int getMacro_code() {
        return macro_code;
    }

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }

    public int getKey_code() {
        return key_code;
    }

    public int getTime() {
        return time;
    }
}
