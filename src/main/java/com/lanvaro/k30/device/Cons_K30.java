/*
 * Two static label tables, filled once when the class loads: every code from 0 to 255 first gets a
 * numbered fallback label, and then named entries overwrite some of them.
 */
package com.lanvaro.k30.device;

import android.util.SparseArray;

/**
 * Labels of the key codes the keyboard and the mouse report (0 to 255 each). Letters A to Z are
 * codes 1 to 26, the modifiers 39 to 45 and 71, 72; the mouse buttons are 1 left, 2 right,
 * 3 middle and 4 to 15. Codes with no known name are labelled by their number.
 */
public class Cons_K30 {
    public static final SparseArray<String> KEYBOARD_MAP = new SparseArray<>();
    public static final SparseArray<String> MOUSE_MAP = new SparseArray<>();

    static {
        // The fallbacks must come first so the later puts replace them; keyboard code 50 stays
        // "K50", while code 5 ends as "E".
        for (int code = 0; code < 256; code++) {
            KEYBOARD_MAP.put(code, "K" + code);
            MOUSE_MAP.put(code, "M" + code);
        }
        for (int code = 1; code <= 26; code++) {
            // Code 1 gives 'A' + 0 = 'A' and code 26 gives 'Z'.
            KEYBOARD_MAP.put(code, String.valueOf((char) ('A' + code - 1)));
        }
        KEYBOARD_MAP.put(39, "Caps");
        KEYBOARD_MAP.put(40, "LShift");
        KEYBOARD_MAP.put(41, "LCtrl");
        KEYBOARD_MAP.put(42, "LAlt");
        KEYBOARD_MAP.put(43, "RShift");
        KEYBOARD_MAP.put(44, "RCtrl");
        KEYBOARD_MAP.put(45, "RAlt");
        KEYBOARD_MAP.put(71, "LWin");
        KEYBOARD_MAP.put(72, "RWin");
        MOUSE_MAP.put(1, "Left");
        MOUSE_MAP.put(2, "Right");
        MOUSE_MAP.put(3, "Mid");
    }
}
