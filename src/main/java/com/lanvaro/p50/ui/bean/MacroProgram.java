/*
 * A macro bound to one trigger key, with a repeat value and an ordered list of steps. The list
 * starts empty, never null, so GameProfile.pack can iterate it directly.
 */
package com.lanvaro.p50.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class MacroProgram {
    public int keycode;
    public int repeat;
    public List<MacroItem> list = new ArrayList<>();

    public MacroProgram() {
    }

    public MacroProgram(int keycode) {
        this.keycode = keycode;
    }
}
