/*
 * Wraps one MacroPacket in a public field so it can be delivered as a single object.
 */
package com.lanvaro.p50.event;

import com.lanvaro.p50.device.MacroPacket;

public class DevMacroEvent {

    public MacroPacket item;

    public DevMacroEvent(MacroPacket item) {
        this.item = item;
    }
}
