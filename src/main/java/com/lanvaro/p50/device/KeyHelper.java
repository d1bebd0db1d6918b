/*
 * Translates controller key identifiers into labels for display. getStringResByCode maps key codes
 * defined in Cons_P50 to Android string resource ids, while getButtonTextByCode maps single-bit
 * key masks to literal label text. The two static methods share no state and call nothing else, so
 * either can be used on its own.
 */
package com.lanvaro.p50.device;

import com.lanvaro.p50.R;

public class KeyHelper {

    /**
     * Returns a resource id rather than text, so the caller must resolve it through a Context or
     * Resources. Because the cases are switch labels, every Cons_P50 constant used here must be a
     * compile-time constant and all must differ, or the class will not compile.
     */
    public static int getStringResByCode(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_A:
                return R.string.p50_switch_func_key_a;
            case Cons_P50.KEYCODE_BUTTON_B:
                return R.string.p50_switch_func_key_b;
            case Cons_P50.KEYCODE_BUTTON_X:
                return R.string.p50_switch_func_key_x;
            case Cons_P50.KEYCODE_BUTTON_Y:
                return R.string.p50_switch_func_key_y;
            case Cons_P50.KEYCODE_BUTTON_L1:
                return R.string.p50_switch_func_key_l;
            case Cons_P50.KEYCODE_BUTTON_R1:
                return R.string.p50_switch_func_key_r;
            case Cons_P50.KEYCODE_BUTTON_L2:
                return R.string.p50_switch_func_key_zl;
            case Cons_P50.KEYCODE_BUTTON_R2:
                return R.string.p50_switch_func_key_zr;
            case Cons_P50.KEYCODE_BUTTON_L3:
                return R.string.p50_switch_func_key_lsb;
            case Cons_P50.KEYCODE_BUTTON_R3:
                return R.string.p50_switch_func_key_rsb;
            case Cons_P50.KEYCODE_BUTTON_UP:
                return R.string.p50_switch_func_key_up;
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                return R.string.p50_switch_func_key_down;
            case Cons_P50.KEYCODE_BUTTON_LEFT:
                return R.string.p50_switch_func_key_left;
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                return R.string.p50_switch_func_key_right;
            // The left-stick entries include the four diagonals, and the right-stick block below
            // does likewise; getButtonTextByCode has no diagonal entries, so a diagonal gets a
            // label only through this method.
            case Cons_P50.KEYCODE_BUTTON_LS_UP:
                return R.string.p50_switch_func_key_l_up;
            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
                return R.string.p50_switch_func_key_l_down;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
                return R.string.p50_switch_func_key_l_left;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
                return R.string.p50_switch_func_key_l_left_up;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
                return R.string.p50_switch_func_key_l_left_down;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
                return R.string.p50_switch_func_key_l_right;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
                return R.string.p50_switch_func_key_l_right_up;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
                return R.string.p50_switch_func_key_l_right_down;
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
                return R.string.p50_switch_func_key_r_up;
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
                return R.string.p50_switch_func_key_r_down;
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
                return R.string.p50_switch_func_key_r_left;
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
                return R.string.p50_switch_func_key_r_left_up;
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
                return R.string.p50_switch_func_key_r_left_down;
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
                return R.string.p50_switch_func_key_r_right;
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
                return R.string.p50_switch_func_key_r_right_up;
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return R.string.p50_switch_func_key_r_right_down;
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                return R.string.p50_switch_func_key_plus;
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                return R.string.p50_switch_func_key_minus;
            case Cons_P50.KEYCODE_BUTTON_CAP:
                return R.string.p50_switch_func_key_cap;
            case Cons_P50.KEYCODE_BUTTON_HOME:
                return R.string.p50_switch_func_key_home;
            case Cons_P50.KEYCODE_BUTTON_M1:
                return R.string.p50_switch_func_key_m1;
            case Cons_P50.KEYCODE_BUTTON_M2:
                return R.string.p50_switch_func_key_m2;
            // Any code not listed falls back to the default resource instead of throwing.
            default:
                return R.string.p50_switch_func_key_default;
        }

    }

    /**
     * Expects a mask with exactly one bit set among bits 0 to 27, matching the values
     * MacroPacket.unpack puts into its codes list; each case is one power of two, from 0x1 for bit
     * 0 up to 0x8000000 for bit 27. A mask that combines keys, such as 0x3 for A plus B, matches
     * no case.
     */
    public static String getButtonTextByCode(int key) {
        switch (key) {
            // Zero, meaning no bit set, has its own label, distinct from the fallback used for
            // unknown masks.
            case 0x0:
                return "默认";
            case 0x1:
                return "A";
            case 0x2:
                return "B";
            case 0x4:
                return "X";
            case 0x8:
                return "Y";
            case 0x10:
                return "L1";
            case 0x20:
                return "R1";
            case 0x40:
                return "L2";
            case 0x80:
                return "R2";
            case 0x100:
                return "L3";
            case 0x200:
                return "R3";
            case 0x400:
                return "▲";
            case 0x800:
                return "▼";
            case 0x1000:
                return "◀";
            case 0x2000:
                return "▶";
            // Bits 14 to 17 cover the left stick and bits 18 to 21 the right stick, each in up,
            // down, left, right order.
            case 0x4000:
                return "左摇杆↑";
            case 0x8000:
                return "左摇杆↓";
            case 0x10000:
                return "左摇杆←";
            case 0x20000:
                return "左摇杆→";
            case 0x40000:
                return "右摇杆↑";
            case 0x80000:
                return "右摇杆↓";
            case 0x100000:
                return "右摇杆←";
            case 0x200000:
                return "右摇杆→";
            case 0x400000:
                return "＋";
            case 0x800000:
                return "－";
            case 0x1000000:
                return "CAP";
            case 0x2000000:
                return "Home";
            case 0x4000000:
                return "M1";
            case 0x8000000:
                return "M2";
            // Combined masks, masks using bits 28 to 31, and negative values all reach this
            // fallback text.
            default:
                return "无";

        }
    }
}
