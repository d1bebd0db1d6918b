/*
 * Lists the numeric mode values the wheel reports and accepts, and maps each one to a display
 * string resource. Wheel_V9 sends these values in switchMode and stores the reported value in its
 * device state.
 */
package com.lanvaro.v9.device;

import com.lanvaro.v9.R;

public class Mode_V9 {

    /**
     * Has no case in getString, so it shows as the unknown-mode string.
     */
    public static final int MODE_WAITING = 0x00;
    public static final int MODE_PC_DINPUT = 1;
    public static final int MODE_PC_XINPUT = 2;
    public static final int MODE_PS3_HID = 3;
    public static final int MODE_PS3_SONY = 4;
    public static final int MODE_PS4_WHEEL = 5;
    public static final int MODE_PS4_GAMEPAD = 6;
    public static final int MODE_XBOX_360 = 7;
    public static final int MODE_XBOX_ONE_WHEEL = 8;
    public static final int MODE_XBOX_ONE_GAMEPAD = 9;
    public static final int MODE_ANDROID = 10;
    public static final int MODE_SWITCH_PRO = 11;

    /**
     * Returns a string resource id, not text; any value outside 1 to 11, such as 0 or a raw byte
     * of 255, falls to mode_unknown.
     */
    public static int getString(int mode) {
        switch (mode) {
            case MODE_PC_DINPUT:
                return R.string.mode_dinput;
            case MODE_PC_XINPUT:
                return R.string.mode_xinput;
            case MODE_PS3_HID:
                return R.string.mode_ps3_hid;
            case MODE_PS3_SONY:
                return R.string.mode_ps3_gamepad;
            case MODE_PS4_WHEEL:
                return R.string.mode_ps4_wheel;
            case MODE_PS4_GAMEPAD:
                return R.string.mode_ps4_gamepad;
            case MODE_XBOX_360:
                return R.string.mode_xbox_360;
            case MODE_XBOX_ONE_WHEEL:
                return R.string.mode_xbox_one_wheel;
            case MODE_XBOX_ONE_GAMEPAD:
                return R.string.mode_xbox_one_gamepad;
            case MODE_ANDROID:
                return R.string.mode_android;
            case MODE_SWITCH_PRO:
                return R.string.mode_switch;
            default:
                return R.string.mode_unknown;
        }
    }
}
