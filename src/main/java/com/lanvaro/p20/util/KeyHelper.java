/*
 * Translates the gamepad's numeric key codes into Android string resource ids for display, and
 * gives the default function code for each physical key. Physical codes run 1 to 18 and function
 * codes 0 to 32. getDefaultFuncCodeByPhyCode links the two numberings, so a caller can turn a
 * physical key into its default function code and then into a label through
 * getFuncStringResByCode. The methods are static and hold no state, so they can be called in any
 * order.
 */
package com.lanvaro.p20.util;

import com.lanvaro.p20.R;

public class KeyHelper {
    /**
     * 根据phyCode获取物理按键字符串资源
     */
    public static int getPhyStringResByCode(int code) {
        // Each physical code 1 to 18 maps straight to its label. For example, 9 gives the l1
        // string, which is the same label getFuncStringResByCode gives for 19, the value
        // getDefaultFuncCodeByPhyCode returns for 9.
        switch (code) {
            case 1:
                return R.string.p20_gamepad_func_key_up;
            case 2:
                return R.string.p20_gamepad_func_key_right;
            case 3:
                return R.string.p20_gamepad_func_key_down;
            case 4:
                return R.string.p20_gamepad_func_key_left;
            case 5:
                return R.string.p20_gamepad_func_key_a;
            case 6:
                return R.string.p20_gamepad_func_key_b;
            case 7:
                return R.string.p20_gamepad_func_key_x;
            case 8:
                return R.string.p20_gamepad_func_key_y;
            case 9:
                return R.string.p20_gamepad_func_key_l1;
            case 10:
                return R.string.p20_gamepad_func_key_r1;
            case 11:
                return R.string.p20_gamepad_func_key_select;
            case 12:
                return R.string.p20_gamepad_func_key_start;
            case 13:
                return R.string.p20_gamepad_func_key_l3;
            case 14:
                return R.string.p20_gamepad_func_key_r3;
            case 15:
                return R.string.p20_gamepad_func_key_l2;
            case 16:
                return R.string.p20_gamepad_func_key_r2;
            case 17:
                return R.string.p20_gamepad_func_key_mode;
            case 18:
                return R.string.p20_gamepad_func_key_turbo;
            default:
                // Any code outside 1 to 18, including 0 and negatives, returns 0 instead of a
                // resource id. Android treats 0 as no resource, and getString or setText with it
                // throws, so callers must check for 0 first.
                return 0;
        }
    }

    /**
     * 根据FuncCode获取字符串资源
     */
    public static int getFuncStringResByCode(int code) {
        // Function codes fall into blocks: 0 is the default entry, 1 to 8 are the four directions
        // of the left stick and then the right stick, and 9 and 10 are the triggers. Codes 11 to
        // 24 repeat the physical key labels in the same order as physical codes 1 to 14, and 25 to
        // 32 are the stick diagonals.
        switch (code) {
            case 0:
                return R.string.p20_gamepad_func_key_default;
            case 1:
                return R.string.p20_gamepad_func_key_l_left;
            case 2:
                return R.string.p20_gamepad_func_key_l_right;
            case 3:
                return R.string.p20_gamepad_func_key_l_up;
            case 4:
                return R.string.p20_gamepad_func_key_l_down;
            case 5:
                return R.string.p20_gamepad_func_key_r_left;
            case 6:
                return R.string.p20_gamepad_func_key_r_right;
            case 7:
                return R.string.p20_gamepad_func_key_r_up;
            case 8:
                return R.string.p20_gamepad_func_key_r_down;
            case 9:
                return R.string.p20_gamepad_func_key_l2;
            case 10:
                return R.string.p20_gamepad_func_key_r2;
            case 11:
                return R.string.p20_gamepad_func_key_up;
            case 12:
                return R.string.p20_gamepad_func_key_right;
            case 13:
                return R.string.p20_gamepad_func_key_down;
            case 14:
                return R.string.p20_gamepad_func_key_left;
            case 15:
                return R.string.p20_gamepad_func_key_a;
            case 16:
                return R.string.p20_gamepad_func_key_b;
            case 17:
                return R.string.p20_gamepad_func_key_x;
            case 18:
                return R.string.p20_gamepad_func_key_y;
            case 19:
                return R.string.p20_gamepad_func_key_l1;
            case 20:
                return R.string.p20_gamepad_func_key_r1;
            case 21:
                return R.string.p20_gamepad_func_key_select;
            case 22:
                return R.string.p20_gamepad_func_key_start;
            case 23:
                return R.string.p20_gamepad_func_key_l3;
            case 24:
                return R.string.p20_gamepad_func_key_r3;
            case 25:
                return R.string.p20_gamepad_func_key_l_left_up;
            case 26:
                return R.string.p20_gamepad_func_key_l_right_up;
            case 27:
                return R.string.p20_gamepad_func_key_l_left_down;
            case 28:
                return R.string.p20_gamepad_func_key_l_right_down;
            case 29:
                return R.string.p20_gamepad_func_key_r_left_up;
            case 30:
                return R.string.p20_gamepad_func_key_r_right_up;
            case 31:
                return R.string.p20_gamepad_func_key_r_left_down;
            case 32:
                return R.string.p20_gamepad_func_key_r_right_down;
            default:
                // Unlike getPhyStringResByCode, an unrecognised code here still yields a real
                // resource, the unknown label, so the result can be shown without a zero check.
                return R.string.p20_gamepad_func_key_unknown;
        }
    }

    /**
     * 通过物理按键Code获取Func Code
     */
    public static int getDefaultFuncCodeByPhyCode(int phyCode) {
        // Codes 1 to 14 are spelled out but return exactly phyCode + 10, the same as the default
        // branch. For example, 5 gives 15, whose label is the a key.
        switch (phyCode) {
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            case 10:
                return 20;
            case 11:
                return 21;
            case 12:
                return 22;
            case 13:
                return 23;
            case 14:
                return 24;
            case 15:
                // 15 and 16 are the only inputs that break the plus-ten rule. They map to 9 and
                // 10, which are labelled l2 and r2, the same labels getPhyStringResByCode gives
                // for 15 and 16.
                return 9;
            case 16:
                return 10;
            default:
                // Any other input is shifted by ten with no range check, so 0 gives 10 and -3
                // gives 7.
                return phyCode + 10;
        }
    }
}
