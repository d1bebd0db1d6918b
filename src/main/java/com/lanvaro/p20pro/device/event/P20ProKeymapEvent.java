/*
 * Immutable pair of a key and its mapping code, both set once in the constructor.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A keymap reply: key is the key code, code its mapping target.
 */
public class P20ProKeymapEvent {
    public final int key;
    public final int code;

    public P20ProKeymapEvent(int key, int code) {
        this.key = key;
        this.code = code;
    }
}
