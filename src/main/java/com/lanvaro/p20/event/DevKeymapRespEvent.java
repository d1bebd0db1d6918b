/*
 * Bundles a physical key code with its function code into one event object.
 */
package com.lanvaro.p20.event;

public class DevKeymapRespEvent {
    public int phyCode;
    public int funcCode;

    public DevKeymapRespEvent(int phyCode, int funcCode) {
        this.phyCode = phyCode;
        this.funcCode = funcCode;
    }
}
