/*
 * Maps the numeric stick and button codes used by the gamepad to Android string resource IDs for
 * display. Both lookups are switch expressions that return 0 for any code they do not list.
 */
package com.lanvaro.p30.device;

import com.lanvaro.p30.R;

public class ConsHelper {
    /**
     * Codes 1 and 2 match LEFT_STICK and RIGHT_STICK in Cons_P30. A 0 result is not a valid
     * resource ID, so callers must check for it before calling getString, which would throw
     * Resources.NotFoundException.
     */
    public static int getStickString(int stick) {
        return switch (stick) {
            case 1:
                yield R.string.p30_gamepad_stick_l;
            case 2:
                yield R.string.p30_gamepad_stick_r;
            default:
                yield 0;
        };
    }

    /**
     * This covers the contiguous codes 1 to 33, the same values as CODE_A through CODE_R2_Y in
     * Cons_P30. For example, CODE_LSB is 0x10, which is 16 and yields the l3 string, and CODE_L1_A
     * is 0x12, which is 18 and yields l1_a.
     */
    public static int getButtonString(int button) {
        return switch (button) {
            case 1:
                yield R.string.p30_gamepad_button_a;
            case 2:
                yield R.string.p30_gamepad_button_b;
            case 3:
                yield R.string.p30_gamepad_button_x;
            case 4:
                yield R.string.p30_gamepad_button_y;
            case 5:
                yield R.string.p30_gamepad_button_up;
            case 6:
                yield R.string.p30_gamepad_button_right;
            case 7:
                yield R.string.p30_gamepad_button_down;
            case 8:
                yield R.string.p30_gamepad_button_left;
            case 9:
                yield R.string.p30_gamepad_button_l1;
            case 10:
                yield R.string.p30_gamepad_button_r1;
            case 11:
                yield R.string.p30_gamepad_button_l2;
            case 12:
                yield R.string.p30_gamepad_button_r2;
            case 13:
                yield R.string.p30_gamepad_button_select;
            case 14:
                yield R.string.p30_gamepad_button_start;
            case 15:
                yield R.string.p30_gamepad_button_home;
            case 16:
                yield R.string.p30_gamepad_button_l3;
            case 17:
                yield R.string.p30_gamepad_button_r3;
            // From 18 on, codes map to the shoulder-plus-face strings in groups of four: L1 at 18
            // to 21, R1 at 22 to 25, L2 at 26 to 29 and R2 at 30 to 33.
            case 18:
                yield R.string.p30_gamepad_button_l1_a;
            case 19:
                yield R.string.p30_gamepad_button_l1_b;
            case 20:
                yield R.string.p30_gamepad_button_l1_x;
            case 21:
                yield R.string.p30_gamepad_button_l1_y;
            case 22:
                yield R.string.p30_gamepad_button_r1_a;
            case 23:
                yield R.string.p30_gamepad_button_r1_b;
            case 24:
                yield R.string.p30_gamepad_button_r1_x;
            case 25:
                yield R.string.p30_gamepad_button_r1_y;
            case 26:
                yield R.string.p30_gamepad_button_l2_a;
            case 27:
                yield R.string.p30_gamepad_button_l2_b;
            case 28:
                yield R.string.p30_gamepad_button_l2_x;
            case 29:
                yield R.string.p30_gamepad_button_l2_y;
            case 30:
                yield R.string.p30_gamepad_button_r2_a;
            case 31:
                yield R.string.p30_gamepad_button_r2_b;
            case 32:
                yield R.string.p30_gamepad_button_r2_x;
            case 33:
                yield R.string.p30_gamepad_button_r2_y;
            default:
                yield 0;
        };
    }
}
