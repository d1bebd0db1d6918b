/*
 * Holds the same three immutable fields as P20ProMacroEvent but is a separate type; the
 * constructor's code argument becomes keyCode.
 */
package com.lanvaro.p20pro.device.event;

/**
 * A macro write acknowledgement for the step at index.
 */
public class P20ProMacroWriteEvent {
    public final int object;
    public final int index;
    public final int keyCode;

    public P20ProMacroWriteEvent(int object, int index, int code) {
        this.object = object;
        this.index = index;
        this.keyCode = code;
    }
}
