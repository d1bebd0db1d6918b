/*
 * Immutable record of one macro step read back: which object, its position and the key code stored
 * there.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A macro read reply; keyCode 0 ends the macro chain.
 */
public class P20ProMacroEvent {
    public final int object;
    public final int index;
    public final int keyCode;

    public P20ProMacroEvent(int object, int index, int code) {
        this.object = object;
        this.index = index;
        this.keyCode = code;
    }
}
