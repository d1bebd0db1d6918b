/*
 * Turns numeric codes into display text. getModeStringRes maps a mode from 1 to 11 to a string
 * resource id, and any other number gives the unknown-mode string. getKeyText maps a key code to a
 * short label; most labels are fixed, but codes 8 to 16 depend on the mode passed in. Both methods
 * are static, keep no state and don't call each other.
 */
package com.lanvaro.v9.util;

import com.lanvaro.v9.R;

public class ConsHelper {

    /**
     * Each of modes 1 to 11 has its own resource. Zero, negatives and anything above 11 all fall
     * to the default, so callers always get a resource id back.
     */
    public static int getModeStringRes(int mode) {
        switch (mode) {
            case 1:
                return R.string.v9_mode_dinput;
            case 2:
                return R.string.v9_mode_xinput;
            case 3:
                return R.string.v9_mode_ps3_hid;
            case 4:
                return R.string.v9_mode_ps3_gamepad;
            case 5:
                return R.string.v9_mode_ps4_wheel;
            case 6:
                return R.string.v9_mode_ps4_gamepad;
            case 7:
                return R.string.v9_mode_xbox_360;
            case 8:
                return R.string.v9_mode_xone_wheel;
            case 9:
                return R.string.v9_mode_xone_gamepad;
            case 10:
                return R.string.v9_mode_android;
            case 11:
                return R.string.v9_mode_switch_pro;
            default:
                return R.string.v9_mode_unknown;
        }
    }

    /**
     * Codes fall into bands: -4, -2, -1 and 0 to 33 for controls, 48 to 62 for one run of labels,
     * 64 to 89 for letters, and 90 to 156 for the rest of a keyboard layout. Unlisted codes, such
     * as -3, 34 to 47 and 63, leave the switch and get the empty string. Labels are not unique:
     * 75, and code 12 in mode 11, both give "L", so a label can't be turned back into a code.
     */
    public static String getKeyText(int code, int mode) {
            switch (code) {
                case -4:
                    return "返回";
                case -2:
                    return "?123";
                case -1:
                    return "删除";
                case 0:
                    return "SHARE";
                case 1:
                    return "L3";
                case 2:
                    return "R3";
                case 3:
                    return "OPTIONS";
                // Codes 4 to 7 are arrows going clockwise from up: 4 up, 5 right, 6 down, 7 left.
                case 4:
                    return "▲";
                case 5:
                    return "▶";
                case 6:
                    return "▼";
                case 7:
                    return "◀";
                // Codes 8 to 11 use the same four letters in every mode, but mode 11 swaps them in
                // pairs. Code 8 gives X instead of Y, 9 gives A instead of B, 10 gives B instead
                // of A, and 11 gives Y instead of X.
                case 8:
                    if (mode == 11) {
                        return "X";
                    } else {
                        return "Y";
                    }
                case 9:
                    if (mode == 11) {
                        return "A";
                    } else {
                        return "B";
                    }
                case 10:
                    if (mode == 11) {
                        return "B";
                    } else {
                        return "A";
                    }
                case 11:
                    if (mode == 11) {
                        return "Y";
                    } else {
                        return "X";
                    }
                // Codes 12 to 15 give LB/RB/LT/RT in modes 7 to 9, L/R/ZL/ZR in mode 11, and
                // L1/R1/L2/R2 in any other mode. The mode tests never overlap, so their order
                // within a case doesn't change the result.
                case 12:
                    if (mode == 7
                            || mode == 8
                            || mode == 9) {
                        return "LB";
                    }
                    if (mode == 11) {
                        return "L";
                    }
                    return "L1";
                case 13:
                    if (mode == 7
                            || mode == 8
                            || mode == 9) {
                        return "RB";
                    }
                    if (mode == 11) {
                        return "R";
                    }
                    return "R1";
                case 14:
                    if (mode == 11) {
                        return "ZL";
                    }
                    if (mode == 7
                            || mode == 8
                            || mode == 9) {
                        return "LT";
                    }
                    return "L2";
                case 15:
                    if (mode == 11) {
                        return "ZR";
                    }
                    if (mode == 7
                            || mode == 8
                            || mode == 9) {
                        return "RT";
                    }
                    return "R2";
                // Code 16 gives PS in modes 3 to 6 and MODE in any other mode, unknown ones
                // included.
                case 16:
                    if (mode == 3
                            || mode == 4
                            || mode == 5
                            || mode == 6) {
                        return "PS";
                    }
                    return "MODE";
                // The mode argument is ignored from here on: code 17 and every code above it
                // return the same label in all modes.
                case 17:
                    return "左拨片";
                case 18:
                    return "右拨片";
                case 19:
                    return "PROG";
                case 20:
                    return "油门";
                case 21:
                    return "刹车";
                case 22:
                    return "离合";
                case 23:
                    return "加挡";
                case 24:
                    return "减挡";
                case 25:
                    return "挡.右键";
                case 26:
                    return "挡.左键";
                case 27:
                    return "1挡";
                case 28:
                    return "2挡";
                case 29:
                    return "3挡";
                case 30:
                    return "4挡";
                case 31:
                    return "5挡";
                case 32:
                    return "6挡";
                case 33:
                    return "倒挡";
                case 48:
                    return "鼠标左键";
                case 49:
                    return "鼠标右键";
                case 50:
                    return "鼠标中键";
                case 51:
                    return "鼠标4键";
                case 52:
                    return "鼠标5键";
                case 53:
                    return "鼠标6键";
                case 54:
                    return "鼠标7键";
                case 55:
                    return "鼠标8键";
                case 56:
                    return "鼠标9键";
                case 57:
                    return "鼠标10键";
                case 58:
                    return "鼠标11键";
                case 59:
                    return "鼠标12键";
                case 60:
                    return "鼠标13键";
                case 61:
                    return "鼠标14键";
                case 62:
                    return "鼠标15键";
                // Letters run in order, so code 64 + n gives the n-th letter from A; for example,
                // 75 = 64 + 11 gives L.
                case 64:
                    return "A";
                case 65:
                    return "B";
                case 66:
                    return "C";
                case 67:
                    return "D";
                case 68:
                    return "E";
                case 69:
                    return "F";
                case 70:
                    return "G";
                case 71:
                    return "H";
                case 72:
                    return "I";
                case 73:
                    return "J";
                case 74:
                    return "K";
                case 75:
                    return "L";
                case 76:
                    return "M";
                case 77:
                    return "N";
                case 78:
                    return "O";
                case 79:
                    return "P";
                case 80:
                    return "Q";
                case 81:
                    return "R";
                case 82:
                    return "S";
                case 83:
                    return "T";
                case 84:
                    return "U";
                case 85:
                    return "V";
                case 86:
                    return "W";
                case 87:
                    return "X";
                case 88:
                    return "Y";
                case 89:
                    return "Z";
                // Codes 90 to 99 label the digit row, each key with its shifted symbol, running 1
                // to 9 and then 0.
                case 90:
                    return "1!";
                case 91:
                    return "2@";
                case 92:
                    return "3#";
                case 93:
                    return "4$";
                case 94:
                    return "5%";
                case 95:
                    return "6^";
                case 96:
                    return "7&";
                case 97:
                    return "8*";
                case 98:
                    return "9(";
                case 99:
                    return "0)";
                case 100:
                    return "F1";
                case 101:
                    return "F2";
                case 102:
                    return "F3";
                case 103:
                    return "F4";
                case 104:
                    return "F5";
                case 105:
                    return "F6";
                case 106:
                    return "F7";
                case 107:
                    return "F8";
                case 108:
                    return "F9";
                case 109:
                    return "F10";
                case 110:
                    return "F11";
                case 111:
                    return "F12";
                case 112:
                    return "Esc";
                case 113:
                    return "`";
                case 114:
                    return "-";
                case 115:
                    return "=";
                case 116:
                    return "Tab";
                case 117:
                    return "Cap";
                // Codes 118 to 121 and 122 to 125 both give Ctrl, Shift, Alt and Win in that
                // order, so two codes share each of these labels.
                case 118:
                case 122:
                    return "Ctrl";
                case 119:
                case 123:
                    return "Shift";
                case 120:
                case 124:
                    return "Alt";
                case 121:
                case 125:
                    return "Win";
                // "Enter" also comes back for 145, and "-" for both 114 and 143.
                case 126:
                    return "Enter";
                case 127:
                    return "Backspace";
                case 128:
                    return "[{";
                case 129:
                    return "]}";
                case 130:
                    return "\\|";
                case 131:
                    return ";:";
                case 132:
                    return "'\"";
                case 133:
                    return ",<";
                case 134:
                    return ".>";
                case 135:
                    return "/?";
                case 136:
                    return "Space";
                // Codes 137 to 140 are the up, down, left and right arrows. Codes 141 to 156 are a
                // second set of operator, Enter, point and digit labels, with 147 to 156 giving 0
                // to 9 in order.
                case 137:
                    return "↑";
                case 138:
                    return "↓";
                case 139:
                    return "←";
                case 140:
                    return "→";
                case 141:
                    return "/";
                case 142:
                    return "*";
                case 143:
                    return "-";
                case 144:
                    return "+";
                case 145:
                    return "Enter";
                case 146:
                    return ".";
                case 147:
                    return "0";
                case 148:
                    return "1";
                case 149:
                    return "2";
                case 150:
                    return "3";
                case 151:
                    return "4";
                case 152:
                    return "5";
                case 153:
                    return "6";
                case 154:
                    return "7";
                case 155:
                    return "8";
                case 156:
                    return "9";
            }
        // Reached by every code that has no case; the result is the empty string, never null.
        return "";
    }
}
