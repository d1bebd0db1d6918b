/*
 * Defines four stick modes and picks the string resource for each side's label.
 */
package com.lanvaro.p20.ui.bean;

import com.lanvaro.p20.R;

public class StickMode {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_LEFT_RIGHT = 1;
    public static final int MODE_LEFT_DPAD = 2;
    public static final int MODE_DPAD_RIGHT = 3;

    /**
     * Selection order, with MODE_DEFAULT placed last rather than first.
     */
    public static final Integer[] modeArray = new Integer[]{MODE_LEFT_RIGHT, MODE_LEFT_DPAD, MODE_DPAD_RIGHT, MODE_DEFAULT};

    /**
     * Left label: the left stick for LEFT_RIGHT and LEFT_DPAD, the D-pad for DPAD_RIGHT, and the
     * default text for MODE_DEFAULT or any unknown value.
     */
    public static int getLeftTextByMode(int mode) {
        int result;
        switch (mode) {
            case MODE_LEFT_RIGHT:
            case MODE_LEFT_DPAD:
                result = R.string.p20_stick_left;
                break;
            case MODE_DPAD_RIGHT:
                result = R.string.p20_stick_dpad;
                break;
            default:
                result = R.string.p20_stick_default;
        }
        return result;
    }

    /**
     * The right label mirrors the left: MODE_LEFT_DPAD gives the D-pad and MODE_DPAD_RIGHT gives
     * the right stick, so each mode that uses the D-pad shows it on exactly one side.
     */
    public static int getRightTextByMode(int mode) {
        int result;
        switch (mode) {
            case MODE_LEFT_RIGHT:
            case MODE_DPAD_RIGHT:
                result = R.string.p20_stick_right;
                break;
            case MODE_LEFT_DPAD:
                result = R.string.p20_stick_dpad;
                break;
            default:
                result = R.string.p20_stick_default;
        }
        return result;
    }
}
