/*
 * Turns the controller's key codes and remap targets into string resource ids for labels, and
 * gives the factory mapping for each physical key. getObjectString labels a physical key.
 * getReplaceString labels whatever a key is mapped to and falls back to getObjectString.
 * isDefaultMap checks a stored mapping against getDefaultMap. All methods are static and keep no
 * state; they work only on the int constants in Protocol.
 */
package com.lanvaro.p20pro.device;

import com.lanvaro.p20pro.R;

public class KeyHelper {

    /**
     * Switches over the sixteen KEYCODE values, 0x1 to 0x10. For example, KEYCODE_L2 (0xf) gives
     * the l2 label. Any other value, including 0, gets p20_pro_empty instead of an exception, so
     * callers may pass unchecked input.
     */
    public static int getObjectString(int object) {
        switch (object) {
            case Protocol.KEYCODE_UP: return R.string.p20_pro_gamepad_up;
            case Protocol.KEYCODE_RIGHT: return R.string.p20_pro_gamepad_right;
            case Protocol.KEYCODE_DOWN: return R.string.p20_pro_gamepad_down;
            case Protocol.KEYCODE_LEFT: return R.string.p20_pro_gamepad_left;
            case Protocol.KEYCODE_A: return R.string.p20_pro_gamepad_a;
            case Protocol.KEYCODE_B: return R.string.p20_pro_gamepad_b;
            case Protocol.KEYCODE_X: return R.string.p20_pro_gamepad_x;
            case Protocol.KEYCODE_Y: return R.string.p20_pro_gamepad_y;
            case Protocol.KEYCODE_L1: return R.string.p20_pro_gamepad_l1;
            case Protocol.KEYCODE_R1: return R.string.p20_pro_gamepad_r1;
            case Protocol.KEYCODE_SELECT: return R.string.p20_pro_gamepad_select;
            case Protocol.KEYCODE_START: return R.string.p20_pro_gamepad_start;
            case Protocol.KEYCODE_L3: return R.string.p20_pro_gamepad_l3;
            case Protocol.KEYCODE_R3: return R.string.p20_pro_gamepad_r3;
            case Protocol.KEYCODE_L2: return R.string.p20_pro_gamepad_l2;
            case Protocol.KEYCODE_R2: return R.string.p20_pro_gamepad_r2;
        }
        return R.string.p20_pro_empty;
    }

    /**
     * Labels a mapping target. The GAMEPAD constants cover 0x1 to 0x20 and REPLACE_NONE is 0, so
     * the case labels never collide. The triggers reuse the l2 and r2 labels, so GAMEPAD_LT (0x9)
     * shows the same text as KEYCODE_L2.
     */
    public static int getReplaceString(int replace) {
        switch (replace) {
            case Protocol.REPLACE_NONE: return R.string.p20_pro_gamepad_default;
            case Protocol.GAMEPAD_LS_LEFT: return R.string.p20_pro_gamepad_ls_left;
            case Protocol.GAMEPAD_LS_RIGHT: return R.string.p20_pro_gamepad_ls_right;
            case Protocol.GAMEPAD_LS_UP: return R.string.p20_pro_gamepad_ls_up;
            case Protocol.GAMEPAD_LS_DOWN: return R.string.p20_pro_gamepad_ls_down;
            case Protocol.GAMEPAD_RS_LEFT: return R.string.p20_pro_gamepad_rs_left;
            case Protocol.GAMEPAD_RS_RIGHT: return R.string.p20_pro_gamepad_rs_right;
            case Protocol.GAMEPAD_RS_UP: return R.string.p20_pro_gamepad_rs_up;
            case Protocol.GAMEPAD_RS_DOWN: return R.string.p20_pro_gamepad_rs_down;
            case Protocol.GAMEPAD_LT: return R.string.p20_pro_gamepad_l2;
            case Protocol.GAMEPAD_RT: return R.string.p20_pro_gamepad_r2;
            case Protocol.GAMEPAD_UP: return R.string.p20_pro_gamepad_up;
            case Protocol.GAMEPAD_RIGHT: return R.string.p20_pro_gamepad_right;
            case Protocol.GAMEPAD_DOWN: return R.string.p20_pro_gamepad_down;
            case Protocol.GAMEPAD_LEFT: return R.string.p20_pro_gamepad_left;
            case Protocol.GAMEPAD_A: return R.string.p20_pro_gamepad_a;
            case Protocol.GAMEPAD_B: return R.string.p20_pro_gamepad_b;
            case Protocol.GAMEPAD_X: return R.string.p20_pro_gamepad_x;
            case Protocol.GAMEPAD_Y: return R.string.p20_pro_gamepad_y;
            case Protocol.GAMEPAD_L1: return R.string.p20_pro_gamepad_l1;
            case Protocol.GAMEPAD_R1: return R.string.p20_pro_gamepad_r1;
            case Protocol.GAMEPAD_SELECT: return R.string.p20_pro_gamepad_select;
            case Protocol.GAMEPAD_START: return R.string.p20_pro_gamepad_start;
            case Protocol.GAMEPAD_L3: return R.string.p20_pro_gamepad_l3;
            case Protocol.GAMEPAD_R3: return R.string.p20_pro_gamepad_r3;
            case Protocol.GAMEPAD_LS_LEFT_UP: return R.string.p20_pro_gamepad_ls_left_up;
            case Protocol.GAMEPAD_LS_RIGHT_UP: return R.string.p20_pro_gamepad_ls_right_up;
            case Protocol.GAMEPAD_LS_LEFT_DOWN: return R.string.p20_pro_gamepad_ls_left_down;
            case Protocol.GAMEPAD_LS_RIGHT_DOWN: return R.string.p20_pro_gamepad_ls_right_down;
            case Protocol.GAMEPAD_RS_LEFT_UP: return R.string.p20_pro_gamepad_rs_left_up;
            case Protocol.GAMEPAD_RS_RIGHT_UP: return R.string.p20_pro_gamepad_rs_right_up;
            case Protocol.GAMEPAD_RS_LEFT_DOWN: return R.string.p20_pro_gamepad_rs_left_down;
            case Protocol.GAMEPAD_RS_RIGHT_DOWN: return R.string.p20_pro_gamepad_rs_right_down;
        }
        // Every value getObjectString matches (0x1 to 0x10) is already handled above, so any value
        // outside 0 to 0x20 ends up here as p20_pro_empty.
        return getObjectString(replace);
    }

    /**
     * The key numbering and the output numbering differ. For example, KEYCODE_UP (0x1) maps to
     * GAMEPAD_UP (0xb), and KEYCODE_L2 (0xf) maps to GAMEPAD_LT (0x9).
     */
    public static int getDefaultMap(int object) {
        switch (object) {
            case Protocol.KEYCODE_UP: return Protocol.GAMEPAD_UP;
            case Protocol.KEYCODE_RIGHT: return Protocol.GAMEPAD_RIGHT;
            case Protocol.KEYCODE_DOWN: return Protocol.GAMEPAD_DOWN;
            case Protocol.KEYCODE_LEFT: return Protocol.GAMEPAD_LEFT;

            case Protocol.KEYCODE_A: return Protocol.GAMEPAD_A;
            case Protocol.KEYCODE_B: return Protocol.GAMEPAD_B;
            case Protocol.KEYCODE_X: return Protocol.GAMEPAD_X;
            case Protocol.KEYCODE_Y: return Protocol.GAMEPAD_Y;

            case Protocol.KEYCODE_L1: return Protocol.GAMEPAD_L1;
            case Protocol.KEYCODE_R1: return Protocol.GAMEPAD_R1;

            case Protocol.KEYCODE_SELECT: return Protocol.GAMEPAD_SELECT;
            case Protocol.KEYCODE_START: return Protocol.GAMEPAD_START;

            case Protocol.KEYCODE_L3: return Protocol.GAMEPAD_L3;
            case Protocol.KEYCODE_R3: return Protocol.GAMEPAD_R3;

            case Protocol.KEYCODE_L2: return Protocol.GAMEPAD_LT;
            case Protocol.KEYCODE_R2: return Protocol.GAMEPAD_RT;
        }
        // Unlike the label lookups, an unknown key is an error here, so callers must pass one of
        // the sixteen KEYCODE values.
        throw new IllegalArgumentException();
    }

    public static boolean isDefaultMap(int object, int map) {
        // The || short-circuits. A map of GAMEPAD_DEFAULT (0) returns true without calling
        // getDefaultMap, so only a non-zero map with an unknown object throws. Example: for object
        // KEYCODE_A (0x5), map 0xf is the default and map 0x10 is not.
        return map == Protocol.GAMEPAD_DEFAULT || map == getDefaultMap(object);
    }
}
