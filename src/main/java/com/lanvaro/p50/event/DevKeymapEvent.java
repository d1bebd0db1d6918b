/*
 * Pairs a target code with the code that replaces it, both as public mutable ints.
 */
package com.lanvaro.p50.event;

public class DevKeymapEvent {
    public int targetCode;
    public int replaceCode;

    public DevKeymapEvent(int targetCode, int replaceCode) {
        this.targetCode = targetCode;
        this.replaceCode = replaceCode;
    }
}
