/*
 * Carries a macro code and a state. Both are set once in the constructor and read back through
 * getters.
 */
package com.lanvaro.p50.event;

public class P50sRecordStateEvent {

    private int macro_code;
    private int state;

    public P50sRecordStateEvent(int macro_code, int state) {
        this.macro_code = macro_code;
        this.state = state;
    }

    public int getMacroCode() {
        return macro_code;
    }

    public int getState() {
        return state;
    }
}
