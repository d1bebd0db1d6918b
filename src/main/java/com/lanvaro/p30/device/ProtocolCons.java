/*
 * Builds a lookup table once, when the class loads: the two stick codes first, then codes 1–17
 * from labels in array order, then the sixteen trigger and face combinations.
 */
package com.lanvaro.p30.device;

import java.util.HashMap;
import java.util.Map;

/**
 * Short key labels drawn on touch points, by key code: -1 and -2 are the left and right stick,
 * 1–33 the Cons_P30.CODE_* keys.
 */
public class ProtocolCons {
    /**
     * A plain mutable HashMap. A code with no entry returns null from get.
     */
    public static final Map<Integer, String> GAMEPAD_TEXT_MAP = new HashMap<>();

    static {
        String[] labels = {"A", "B", "X", "Y", "↑", "→", "↓", "←", "L1", "R1", "L2", "R2",
                "SEL", "STA", "HOME", "L3", "R3"};
        String[] combos = {"L1", "R1", "L2", "R2"};
        String[] faces = {"A", "B", "X", "Y"};
        GAMEPAD_TEXT_MAP.put(-1, "LS");
        GAMEPAD_TEXT_MAP.put(-2, "RS");
        for (int i = 0; i < labels.length; i++) {
            GAMEPAD_TEXT_MAP.put(i + 1, labels[i]);
        }
        // 18–33: L1, R1, L2, R2 each with A, B, X, Y, as in ConsHelper.getButtonString
        for (int i = 0; i < 16; i++) {
            // i / 4 picks the trigger and i % 4 the face. For example, i=5 gives code 23 with R1
            // and B, so the label is R1+B.
            GAMEPAD_TEXT_MAP.put(18 + i, combos[i / 4] + "+" + faces[i % 4]);
        }
    }
}
