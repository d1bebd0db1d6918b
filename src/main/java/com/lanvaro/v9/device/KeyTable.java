/*
 * Defines the integer key codes used across the device code, grouped by input source into nested
 * constant interfaces. Wheel codes run 0 to 35, Mouse 48 to 62, Keyboard 64 to 156 and Function
 * codes are negative, so no two groups share a value. TestData uses the Wheel codes as keys for
 * its pressed-state map, and Wheel_V9 sends codes as single bytes when writing a key mapping.
 */
package com.lanvaro.v9.device;

public interface KeyTable {

    /**
     * Codes 0 to 35 with no gaps, so each one can also serve as a small array or map index.
     */
    interface Wheel {
        /**
         * These eight, in this order, match bits 0 to 7 of byte 2 in TestData, so SELECT is mask
         * 0x01 and LEFT is 0x80.
         */
        int KEYCODE_SELECT = 0;
        int KEYCODE_L3 = 1;
        int KEYCODE_R3 = 2;
        int KEYCODE_START = 3;
        int KEYCODE_UP = 4;
        int KEYCODE_RIGHT = 5;
        int KEYCODE_DOWN = 6;
        int KEYCODE_LEFT = 7;
        /**
         * TRIANGLE through R2 are bits 0 to 7 of byte 3 in TestData.
         */
        int KEYCODE_TRIANGLE = 8;
        int KEYCODE_CIRCLE = 9;
        int KEYCODE_CROSS = 10;
        int KEYCODE_SQUARE = 11;
        int KEYCODE_L1 = 12;
        int KEYCODE_R1 = 13;
        int KEYCODE_L2 = 14;
        int KEYCODE_R2 = 15;
        /**
         * HOME through PROGRAM are bits 0 to 3 of byte 4 in TestData.
         */
        int KEYCODE_HOME = 16;
        int KEYCODE_HL = 17;
        int KEYCODE_HR = 18;
        int KEYCODE_PROGRAM = 19;
        /**
         * TestData marks these pressed whenever the matching pedal value is above zero.
         */
        int KEYCODE_ACCELERATOR = 20;
        int KEYCODE_BRAKE = 21;
        int KEYCODE_CLUTCH = 22;
        int KEYCODE_GU = 23;
        int KEYCODE_GD = 24;
        int KEYCODE_HAND_BRAKE = 25;
        int KEYCODE_GEAR_SWITCH = 26;
        /**
         * TestData sets GEAR_1 to GEAR_6 from gear values 1 to 6 and GEAR_R from 0xFF, all from
         * one gear byte.
         */
        int KEYCODE_GEAR_1 = 27;
        int KEYCODE_GEAR_2 = 28;
        int KEYCODE_GEAR_3 = 29;
        int KEYCODE_GEAR_4 = 30;
        int KEYCODE_GEAR_5 = 31;
        int KEYCODE_GEAR_6 = 32;
        int KEYCODE_GEAR_R = 33;
        int KEYCODE_LX_MINUS = 34;
        int KEYCODE_LX_PLUS = 35;
    }

    /**
     * Declared in keyboard layout order, but the values form runs: digits 1 to 9 are 90 to 98 and
     * 0 is 99, F1 to F12 are 100 to 111, and modifiers follow from 112.
     */
    interface Keyboard {
        int KEYCODE_ESC = 112;
        int KEYCODE_TAB = 116;
        int KEYCODE_CAPS_LOCK = 117;
        int KEYCODE_GRAVE = 113;
        int KEYCODE_1 = 90;
        /**
         * Letters run A=64 to Z=89 in alphabetical order, so a letter's code is 64 plus its
         * position, e.g. Q is 64+16=80.
         */
        int KEYCODE_Q = 80;
        int KEYCODE_A = 64;
        int KEYCODE_SHIFT_LEFT = 119;
        int KEYCODE_CTRL_LEFT = 118;
        int KEYCODE_WIN_LEFT = 121;
        int KEYCODE_ALT_LEFT = 120;
        int KEYCODE_Z = 89;
        int KEYCODE_2 = 91;
        int KEYCODE_S = 82;
        int KEYCODE_W = 86;
        int KEYCODE_X = 87;
        int KEYCODE_3 = 92;
        int KEYCODE_D = 67;
        int KEYCODE_E = 68;
        int KEYCODE_C = 66;
        int KEYCODE_B = 65;
        int KEYCODE_F = 69;
        int KEYCODE_5 = 94;
        int KEYCODE_6 = 95;
        int KEYCODE_G = 70;
        int KEYCODE_H = 71;
        int KEYCODE_R = 81;
        int KEYCODE_V = 85;
        int KEYCODE_T = 83;
        int KEYCODE_8 = 97;
        int KEYCODE_9 = 98;
        int KEYCODE_I = 72;
        int KEYCODE_O = 78;
        int KEYCODE_P = 79;
        int KEYCODE_J = 73;
        int KEYCODE_K = 74;
        int KEYCODE_L = 75;
        int KEYCODE_N = 77;
        int KEYCODE_M = 76;
        int KEYCODE_Y = 88;
        int KEYCODE_U = 84;
        int KEYCODE_LEFT_BRACKET = 128;
        int KEYCODE_RIGHT_BRACKET = 129;
        int KEYCODE_SHIFT_RIGHT = 123;
        int KEYCODE_BACKSLASH = 130;
        int KEYCODE_BACKSPACE = 127;
        int KEYCODE_APOSTROPHE = 132;
        int KEYCODE_SEMICOLON = 131;
        int KEYCODE_ENTER = 126;
        int KEYCODE_CTRL_RIGHT = 122;
        int KEYCODE_ALT_RIGHT = 124;
        int KEYCODE_SPACE = 136;
        int KEYCODE_WIN_RIGHT = 125;
        int KEYCODE_COMMA = 133;
        int KEYCODE_PERIOD = 134;
        int KEYCODE_SLASH = 135;
        /**
         * Numerically the order is up 137, down 138, left 139, right 140, not the order declared
         * here.
         */
        int KEYCODE_DPAD_UP = 137;
        int KEYCODE_DPAD_LEFT = 139;
        int KEYCODE_DPAD_RIGHT = 140;
        int KEYCODE_DPAD_DOWN = 138;
        int KEYCODE_NUMPAD_DIVIDE = 141;
        int KEYCODE_NUMPAD_MULTIPLY = 142;
        int KEYCODE_NUMPAD_SUBTRACT = 143;
        int KEYCODE_NUMPAD_ADD = 144;
        int KEYCODE_NUMPAD_ENTER = 145;
        /**
         * Numpad digit n is 147+n, so 7 is 154; the numpad dot, declared last, sits just below at
         * 146.
         */
        int KEYCODE_NUMPAD_0 = 147;
        int KEYCODE_NUMPAD_1 = 148;
        int KEYCODE_NUMPAD_2 = 149;
        int KEYCODE_NUMPAD_3 = 150;
        int KEYCODE_NUMPAD_4 = 151;
        int KEYCODE_NUMPAD_5 = 152;
        int KEYCODE_NUMPAD_6 = 153;
        int KEYCODE_NUMPAD_7 = 154;
        int KEYCODE_NUMPAD_8 = 155;
        int KEYCODE_NUMPAD_9 = 156;
        int KEYCODE_NUMPAD_DOT = 146;

        int KEYCODE_EQUALS = 115;
        int KEYCODE_MINUS = 114;

        int KEYCODE_0 = 99;
        int KEYCODE_4 = 93;
        int KEYCODE_7 = 96;

        int KEYCODE_F1 = 100;
        int KEYCODE_F2 = 101;
        int KEYCODE_F3 = 102;
        int KEYCODE_F4 = 103;
        int KEYCODE_F5 = 104;
        int KEYCODE_F6 = 105;
        int KEYCODE_F7 = 106;
        int KEYCODE_F8 = 107;
        int KEYCODE_F9 = 108;
        int KEYCODE_F10 = 109;
        int KEYCODE_F11 = 110;
        int KEYCODE_F12 = 111;
    }

    /**
     * Left, right and middle are 48 to 50; extra button n is 47+n, so button 4 is 51 and button 15
     * is 62.
     */
    interface Mouse {

        int KEYCODE_LEFT = 48;
        int KEYCODE_RIGHT = 49;
        int KEYCODE_MIDDLE = 50;

        int KEYCODE_4 = 51;
        int KEYCODE_5 = 52;
        int KEYCODE_6 = 53;
        int KEYCODE_7 = 54;
        int KEYCODE_8 = 55;
        int KEYCODE_9 = 56;
        int KEYCODE_10 = 57;
        int KEYCODE_11 = 58;
        int KEYCODE_12 = 59;
        int KEYCODE_13 = 60;
        int KEYCODE_14 = 61;
        int KEYCODE_15 = 62;

    }

    /**
     * Negative values keep these apart from every device code above.
     */
    interface Function {
        int KEYCODE_DEL = -1;
        int KEYCODE_123 = -2;
        int KEYCODE_WHEEL = -3;
        int KEYCODE_BACK = -4;

        int KEYCODE_RESERVED = -254;
    }
}
