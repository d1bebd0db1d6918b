/*
 * Collects the int constants of the controller's report protocol: report ids, command numbers,
 * object ids, key codes and remap targets. Values are unique only within their own group. For
 * example, 0x1 is at once CMD_STATE, CMD_TEST_ENTER, OBJECT_LEFT_STICK and KEYCODE_UP, so a bare
 * number doesn't show which group it belongs to. KeyHelper converts between the KEYCODE and
 * GAMEPAD groups and turns both into labels. TestData uses the KEYCODE group to store live button
 * states.
 */
package com.lanvaro.p20pro.device;

public interface Protocol {

    /**
     * These test commands reuse the numbers 0x1 to 0x3, which are also CMD_STATE to CMD_TURBOS.
     */
    int CMD_TEST_ENTER = 0x1;
    int CMD_TEST_EXIT = 0x2;
    int CMD_TEST_DATA = 0x3;

    /**
     * Command numbers run from 0x1 to 0xb with no gaps.
     */
    int CMD_STATE = 0x1;
    int CMD_KEYMAP = 0x2;
    int CMD_TURBOS = 0x3;
    int CMD_STICK = 0x4;
    int CMD_MOTOR = 0x5;
    int CMD_SLEEP = 0x6;
    int CMD_MACRO = 0x7;
    int CMD_MACRO_LOOP = 0x8;
    int CMD_GYRO = 0x9;
    int CMD_GYRO_CALIBRATE = 0xa;
    int CMD_DEVICE_MODIFY = 0xb;

    /**
     * Each request id has its response at the same value plus 0x80; for example, READ_REQ 0x50
     * pairs with READ_RESP 0xd0. TEST_DATA 0xd4 has no matching request constant.
     */
    int REPORT_ID_UPGRADE = 0x21;
    int REPORT_ID_READ_REQ = 0x50;
    int REPORT_ID_SET_REQ = 0x51;
    int REPORT_ID_TEST_REQ = 0x52;
    int REPORT_ID_READ_RESP = 0xd0;
    int REPORT_ID_SET_RESP = 0xd1;
    int REPORT_ID_TEST_RESP = 0xd2;
    int REPORT_ID_TEST_DATA = 0xd4;

    /**
     * Motor ids and stick ids share 0x1 and 0x2, so these values can't be told apart without
     * knowing which group they came from.
     */
    int OBJECT_LEFT_MOTOR = 0x1;
    int OBJECT_RIGHT_MOTOR = 0x2;
    int OBJECT_LEFT_STICK = 0x1;
    int OBJECT_RIGHT_STICK = 0x2;
    int OBJECT_DPAD = 0x3;
    int OBJECT_LEFT_TRIGGER = 0x5;
    int OBJECT_RIGHT_TRIGGER = 0x6;

    /**
     * REPLACE_NONE equals GAMEPAD_DEFAULT (0), which is why getReplaceString gives 0 the default
     * label.
     */
    int REPLACE_NONE = 0;
    int REPLACE_LEFT_STICK = 0x1;
    int REPLACE_RIGHT_STICK = 0x2;
    int REPLACE_DPAD = 0x3;

    int TURBO_MODE_OFF = 0x0;
    int TURBO_MODE_ON = 0x1;
    int TURBO_MODE_AUTO = 0x2;

    /**
     * Physical key codes run from 0x1 to 0x10 with no gaps. KeyHelper's switches and TestData's
     * two sequences each list all sixteen, so a new key has to be added to each of them.
     */
    int KEYCODE_UP = 0x1;
    int KEYCODE_RIGHT = 0x2;
    int KEYCODE_DOWN = 0x3;
    int KEYCODE_LEFT = 0x4;
    int KEYCODE_A = 0x5;
    int KEYCODE_B = 0x6;
    int KEYCODE_X = 0x7;
    int KEYCODE_Y = 0x8;
    int KEYCODE_L1 = 0x9;
    int KEYCODE_R1 = 0xa;
    int KEYCODE_SELECT = 0xb;
    int KEYCODE_START = 0xc;
    int KEYCODE_L3 = 0xd;
    int KEYCODE_R3 = 0xe;
    int KEYCODE_L2 = 0xf;
    int KEYCODE_R2 = 0x10;

    int KEYBOARD_0 = 0x1;
    int KEYBOARD_1 = 0x1;
    int KEYBOARD_2 = 0x1;
    int KEYBOARD_3 = 0x1;
    int KEYBOARD_4 = 0x1;
    int KEYBOARD_5 = 0x1;
    int KEYBOARD_6 = 0x1;
    int KEYBOARD_7 = 0x1;
    int KEYBOARD_8 = 0x1;
    int KEYBOARD_9 = 0x1;
    int KEYBOARD_A = 0x1;
    int KEYBOARD_B = 0x1;
    int KEYBOARD_C = 0x1;
    int KEYBOARD_D = 0x1;
    int KEYBOARD_E = 0x1;
    int KEYBOARD_F = 0x1;
    int KEYBOARD_G = 0x1;
    int KEYBOARD_H = 0x1;
    int KEYBOARD_J = 0x1;
    int KEYBOARD_K = 0x1;
    int KEYBOARD_L = 0x1;
    int KEYBOARD_M = 0x1;
    int KEYBOARD_N = 0x1;
    int KEYBOARD_O = 0x1;
    int KEYBOARD_P = 0x1;
    int KEYBOARD_Q = 0x1;
    int KEYBOARD_R = 0x1;
    int KEYBOARD_S = 0x1;
    int KEYBOARD_T = 0x1;
    int KEYBOARD_U = 0x1;
    int KEYBOARD_V = 0x1;
    int KEYBOARD_W = 0x1;
    int KEYBOARD_X = 0x1;
    int KEYBOARD_Y = 0x1;
    int KEYBOARD_Z = 0x1;

    int KEYBOARD_F1 = 0x1;
    int KEYBOARD_F2 = 0x1;
    int KEYBOARD_F3 = 0x1;
    int KEYBOARD_F4 = 0x1;
    int KEYBOARD_F5 = 0x1;
    int KEYBOARD_F6 = 0x1;
    int KEYBOARD_F7 = 0x1;
    int KEYBOARD_F8 = 0x1;
    int KEYBOARD_F9 = 0x1;
    int KEYBOARD_F10 = 0x1;
    int KEYBOARD_F11 = 0x1;
    int KEYBOARD_F12 = 0x1;

    int KEYBOARD_ESC = 0x1;

    int MOUSE_LEFT = 0x1;
    int MOUSE_RIGHT = 0x1;
    int MOUSE_MID = 0x1;
    int MOUSE_4 = 0x1;
    int MOUSE_5 = 0x1;
    int MOUSE_6 = 0x1;
    int MOUSE_7 = 0x1;
    int MOUSE_8 = 0x1;
    int MOUSE_9 = 0x1;
    int MOUSE_10 = 0x1;
    int MOUSE_11 = 0x1;
    int MOUSE_12 = 0x1;
    int MOUSE_13 = 0x1;
    int MOUSE_14 = 0x1;
    int MOUSE_15 = 0x1;

    /**
     * A map value of 0 is accepted by KeyHelper.isDefaultMap as the default for any key.
     */
    int GAMEPAD_DEFAULT = 0x0;

    /**
     * Gamepad outputs are not in key order: stick directions take 0x1 to 0x8, triggers 0x9 and
     * 0xa, buttons 0xb to 0x18, and diagonals 0x19 to 0x20. Convert between keys and outputs with
     * KeyHelper.getDefaultMap.
     */
    int GAMEPAD_UP = 0xb;
    int GAMEPAD_RIGHT = 0xc;
    int GAMEPAD_DOWN = 0xd;
    int GAMEPAD_LEFT = 0xe;

    int GAMEPAD_A = 0xf;
    int GAMEPAD_B = 0x10;
    int GAMEPAD_X = 0x11;
    int GAMEPAD_Y = 0x12;

    int GAMEPAD_L1 = 0x13;
    int GAMEPAD_R1 = 0x14;

    /**
     * The triggers sit below the buttons, so KEYCODE_L2 (0xf) maps to 0x9. This breaks the +0xa
     * offset that holds from KEYCODE_UP (0x1 to 0xb) through KEYCODE_R3 (0xe to 0x18).
     */
    int GAMEPAD_LT = 0x9;
    int GAMEPAD_RT = 0xa;

    int GAMEPAD_SELECT = 0x15;
    int GAMEPAD_START = 0x16;

    int GAMEPAD_L3 = 0x17;
    int GAMEPAD_R3 = 0x18;

    int GAMEPAD_LS_LEFT = 0x1;
    int GAMEPAD_LS_RIGHT = 0x2;
    int GAMEPAD_LS_UP = 0x3;
    int GAMEPAD_LS_DOWN = 0x4;

    int GAMEPAD_RS_LEFT = 0x5;
    int GAMEPAD_RS_RIGHT = 0x6;
    int GAMEPAD_RS_UP = 0x7;
    int GAMEPAD_RS_DOWN = 0x8;

    /**
     * No physical key maps to a diagonal in getDefaultMap, so diagonals appear only as remap
     * targets.
     */
    int GAMEPAD_LS_LEFT_UP = 0x19;
    int GAMEPAD_LS_RIGHT_UP = 0x1a;
    int GAMEPAD_LS_LEFT_DOWN = 0x1b;
    int GAMEPAD_LS_RIGHT_DOWN = 0x1c;

    int GAMEPAD_RS_LEFT_UP = 0x1d;
    int GAMEPAD_RS_RIGHT_UP = 0x1e;
    int GAMEPAD_RS_LEFT_DOWN = 0x1f;
    int GAMEPAD_RS_RIGHT_DOWN = 0x20;

}
