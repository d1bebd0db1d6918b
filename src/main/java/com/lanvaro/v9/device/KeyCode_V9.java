/*
 * Holds the integer codes for a wheel device's controls, with mouse buttons, keyboard keys and a
 * few negative function codes, and turns any one code into a label for display. Wheel codes take
 * 0x00 to 0x23, mouse codes 0x30 to 0x3E and keyboard codes 0x40 to 0x9C, while function codes are
 * negative. getKeyString gives an Android string resource id for wheel codes and the reset code,
 * and getKeyText gives a literal label for wheel, mouse, keyboard and three function codes. Both
 * methods are static, keep no state and branch on the same maptype values, so their cases must be
 * changed together.
 */
package com.lanvaro.v9.device;

import com.lanvaro.v9.R;

/**
 * Only constants and two static lookups, with no instance fields, so nothing here depends on call
 * order or shared state.
 */
public class KeyCode_V9 {
    /**
     *wheel
     */
    public static final int KEYCODE_SELECT = 0x00;
    /**
     * L3 and R3 sit at 0x01 and 0x02, between SELECT and START, so numeric order does not follow
     * the grouping of the controls.
     */
    public static final int KEYCODE_L3 = 0x01;
    public static final int KEYCODE_R3 = 0x02;
    public static final int KEYCODE_START = 0x03;
    /**
     * The four wheel D-pad codes run clockwise from 0x04 (up) to 0x07 (left), and their labels
     * never depend on maptype.
     */
    public static final int KEYCODE_UP = 0x04;
    public static final int KEYCODE_RIGHT = 0x05;
    public static final int KEYCODE_DOWN = 0x06;
    public static final int KEYCODE_LEFT = 0x07;
    //Y triangle
    public static final int KEYCODE_TRIANGLE = 0x08;
    //B circle
    public static final int KEYCODE_CIRCLE = 0x09;
    //A cross
    public static final int KEYCODE_CROSS = 0x0A;
    //X square
    public static final int KEYCODE_SQUARE = 0x0B;
    /**
     * The shoulder pairs run L1, R1, L2, R2 from 0x0C to 0x0F, and both lookups label all four by
     * maptype with a three-way split.
     */
    public static final int KEYCODE_L1 = 0x0C;
    public static final int KEYCODE_R1 = 0x0D;
    public static final int KEYCODE_L2 = 0x0E;
    public static final int KEYCODE_R2 = 0x0F;
    /**
     * HOME is the only code outside the shoulder and face groups whose label changes with maptype.
     */
    public static final int KEYCODE_HOME = 0x10;
    public static final int KEYCODE_HL = 0x11;
    public static final int KEYCODE_HR = 0x12;
    public static final int KEYCODE_PROGRAM = 0x13;
    /**
     * The pedal and gear codes fill 0x14 to 0x21 with no gaps, and each maps to one fixed resource
     * and one fixed text whatever the maptype.
     */
    public static final int KEYCODE_ACCELERATOR = 0x14;//油门
    public static final int KEYCODE_BRAKE = 0x15;//刹车
    public static final int KEYCODE_CLUTCH = 0x16;//离合
    public static final int KEYCODE_GU = 0x17;//挡位加挡
    public static final int KEYCODE_GD = 0x18;//挡位减挡
    public static final int KEYCODE_HAND_BRAKE = 0x19;//手刹
    public static final int KEYCODE_GEAR_SWITCH = 0x1A;//手自一体切换档位
    /**
     * The gear values follow 0x1A + n, so gear 4 is 0x1A + 4 = 0x1E, but both lookups name each
     * constant and compute nothing from this.
     */
    public static final int KEYCODE_GEAR_1 = 0x1B;//手动档1档
    public static final int KEYCODE_GEAR_2 = 0x1C;//手动档2档
    public static final int KEYCODE_GEAR_3 = 0x1D;//手动档3档
    public static final int KEYCODE_GEAR_4 = 0x1E;//手动档4档
    public static final int KEYCODE_GEAR_5 = 0x1F;//手动档5档
    public static final int KEYCODE_GEAR_6 = 0x20;//手动档6档
    public static final int KEYCODE_GEAR_R = 0x21;//手动档倒车
    /**
     * LX_MINUS and LX_PLUS are the highest wheel codes, and neither lookup has a case for them, so
     * they give 0 and "". No constant here takes 0x24 to 0x2F.
     */
    public static final int KEYCODE_LX_MINUS = 0x22;//旧手动档X-
    public static final int KEYCODE_LX_PLUS = 0x23;//旧手动档X+

    //外设 [48 ~62]
    //mouse
    public static final int KEYCODE_MOUSE_LEFT = 0x30;
    /**
     * The mouse codes are consecutive, so from MOUSE_4 on, MOUSE_n equals 0x2F + n, with MOUSE_15
     * = 0x2F + 15 = 0x3E. Only getKeyText labels them.
     */
    public static final int KEYCODE_MOUSE_RIGHT = 0x31;
    public static final int KEYCODE_MOUSE_MIDDLE = 0x32;
    public static final int KEYCODE_MOUSE_4 = 0x33;
    public static final int KEYCODE_MOUSE_5 = 0x34;
    public static final int KEYCODE_MOUSE_6 = 0x35;
    public static final int KEYCODE_MOUSE_7 = 0x36;
    public static final int KEYCODE_MOUSE_8 = 0x37;
    public static final int KEYCODE_MOUSE_9 = 0x38;
    public static final int KEYCODE_MOUSE_10 = 0x39;
    public static final int KEYCODE_MOUSE_11 = 0x3A;
    public static final int KEYCODE_MOUSE_12 = 0x3B;
    public static final int KEYCODE_MOUSE_13 = 0x3C;
    public static final int KEYCODE_MOUSE_14 = 0x3D;
    public static final int KEYCODE_MOUSE_15 = 0x3E;
    //键盘[64 ~ 156]
    public static final int KEYCODE_KEYBOARD_A = 0x40;
    /**
     * The letters run A = 0x40 to Z = 0x59 without gaps, so the letter at zero-based index k is
     * 0x40 + k. M at index 12 gives 0x4C.
     */
    public static final int KEYCODE_KEYBOARD_B = 0x41;
    public static final int KEYCODE_KEYBOARD_C = 0x42;
    public static final int KEYCODE_KEYBOARD_D = 0x43;
    public static final int KEYCODE_KEYBOARD_E = 0x44;
    public static final int KEYCODE_KEYBOARD_F = 0x45;
    public static final int KEYCODE_KEYBOARD_G = 0x46;
    public static final int KEYCODE_KEYBOARD_H = 0x47;
    public static final int KEYCODE_KEYBOARD_I = 0x48;
    public static final int KEYCODE_KEYBOARD_J = 0x49;
    public static final int KEYCODE_KEYBOARD_K = 0x4A;
    public static final int KEYCODE_KEYBOARD_L = 0x4B;
    public static final int KEYCODE_KEYBOARD_M = 0x4C;
    public static final int KEYCODE_KEYBOARD_N = 0x4D;
    public static final int KEYCODE_KEYBOARD_O = 0x4E;
    public static final int KEYCODE_KEYBOARD_P = 0x4F;
    public static final int KEYCODE_KEYBOARD_Q = 0x50;
    public static final int KEYCODE_KEYBOARD_R = 0x51;
    public static final int KEYCODE_KEYBOARD_S = 0x52;
    public static final int KEYCODE_KEYBOARD_T = 0x53;
    public static final int KEYCODE_KEYBOARD_U = 0x54;
    public static final int KEYCODE_KEYBOARD_V = 0x55;
    public static final int KEYCODE_KEYBOARD_W = 0x56;
    public static final int KEYCODE_KEYBOARD_X = 0x57;
    public static final int KEYCODE_KEYBOARD_Y = 0x58;
    public static final int KEYCODE_KEYBOARD_Z = 0x59;
    /**
     * The digit row follows keyboard order, with 1 to 9 at 0x59 + d and 0 after them at 0x63
     * instead of 0x59.
     */
    public static final int KEYCODE_KEYBOARD_1 = 0x5A;
    public static final int KEYCODE_KEYBOARD_2 = 0x5B;
    public static final int KEYCODE_KEYBOARD_3 = 0x5C;
    public static final int KEYCODE_KEYBOARD_4 = 0x5D;
    public static final int KEYCODE_KEYBOARD_5 = 0x5E;
    public static final int KEYCODE_KEYBOARD_6 = 0x5F;
    public static final int KEYCODE_KEYBOARD_7 = 0x60;
    public static final int KEYCODE_KEYBOARD_8 = 0x61;
    public static final int KEYCODE_KEYBOARD_9 = 0x62;
    public static final int KEYCODE_KEYBOARD_0 = 0x63;
    /**
     * The function keys follow as F1 to F12, so Fn is 0x63 + n and F12 is 0x63 + 12 = 0x6F.
     */
    public static final int KEYCODE_KEYBOARD_F1 = 0x64;
    public static final int KEYCODE_KEYBOARD_F2 = 0x65;
    public static final int KEYCODE_KEYBOARD_F3 = 0x66;
    public static final int KEYCODE_KEYBOARD_F4 = 0x67;
    public static final int KEYCODE_KEYBOARD_F5 = 0x68;
    public static final int KEYCODE_KEYBOARD_F6 = 0x69;
    public static final int KEYCODE_KEYBOARD_F7 = 0x6A;
    public static final int KEYCODE_KEYBOARD_F8 = 0x6B;
    public static final int KEYCODE_KEYBOARD_F9 = 0x6C;
    public static final int KEYCODE_KEYBOARD_F10 = 0x6D;
    public static final int KEYCODE_KEYBOARD_F11 = 0x6E;
    public static final int KEYCODE_KEYBOARD_F12 = 0x6F;
    public static final int KEYCODE_KEYBOARD_ESC = 0x70;    //112
    public static final int KEYCODE_KEYBOARD_GRAVE = 0x71;
    public static final int KEYCODE_KEYBOARD_MINUS = 0x72;
    public static final int KEYCODE_KEYBOARD_EQUALS = 0x73;
    public static final int KEYCODE_KEYBOARD_TAB = 0x74;
    public static final int KEYCODE_KEYBOARD_CAPS_LOCK = 0x75;
    /**
     * The left CTRL, SHIFT, ALT and WIN keys take 0x76 to 0x79, and the right CTRL, SHIFT and ALT
     * keys take 0x7A to 0x7C.
     */
    public static final int KEYCODE_KEYBOARD_CTRL_LEFT = 0x76;
    public static final int KEYCODE_KEYBOARD_SHIFT_LEFT = 0x77;
    public static final int KEYCODE_KEYBOARD_ALT_LEFT = 0x78;
    public static final int KEYCODE_KEYBOARD_WIN_LEFT = 0x79;
    /**
     * WIN_RIGHT is declared before the other right-hand modifiers but holds the highest value of
     * the group, 0x7D. Every value is still distinct.
     */
    public static final int KEYCODE_KEYBOARD_WIN_RIGHT = 0x7D;
    public static final int KEYCODE_KEYBOARD_CTRL_RIGHT = 0x7A;
    public static final int KEYCODE_KEYBOARD_SHIFT_RIGHT = 0x7B;
    public static final int KEYCODE_KEYBOARD_ALT_RIGHT = 0x7C;
    /**
     * Enter and Backspace close the block below 0x80, and the punctuation keys take 0x80 to 0x87.
     */
    public static final int KEYCODE_KEYBOARD_ENTER = 0x7E;
    public static final int KEYCODE_KEYBOARD_BACKSPACE = 0x7F;
    /**
     * As the trailing comments show, each punctuation key stands for its unshifted and shifted
     * character, and getKeyText returns both as a two-character label.
     */
    public static final int KEYCODE_KEYBOARD_LEFT_BRACKET = 0x80;  //[ {
    public static final int KEYCODE_KEYBOARD_RIGHT_BRACKET = 0x81; // ] }
    public static final int KEYCODE_KEYBOARD_BACKSLASH = 0x82;     // \ |
    public static final int KEYCODE_KEYBOARD_SEMICOLON = 0x83;    // ; :
    public static final int KEYCODE_KEYBOARD_APOSTROPHE = 0x84;    // ' "
    public static final int KEYCODE_KEYBOARD_COMMA = 0x85;         // , <
    public static final int KEYCODE_KEYBOARD_PERIOD = 0x86;        // . >
    public static final int KEYCODE_KEYBOARD_SLASH = 0x87;         // / ?
    public static final int KEYCODE_KEYBOARD_SPACE = 0x88;    // 136
    /**
     * The keyboard arrow keys at 0x89 to 0x8C are separate codes from the wheel D-pad at 0x04 to
     * 0x07, and getKeyText gives them arrow glyphs instead of the wheel's triangle glyphs.
     */
    public static final int KEYCODE_KEYBOARD_DPAD_UP = 0x89;
    public static final int KEYCODE_KEYBOARD_DPAD_DOWN = 0x8A;
    public static final int KEYCODE_KEYBOARD_DPAD_LEFT = 0x8B;
    public static final int KEYCODE_KEYBOARD_DPAD_RIGHT = 0x8C;
    /**
     * The numpad operators, Enter and dot take 0x8D to 0x92, just below the numpad digits.
     */
    public static final int KEYCODE_KEYBOARD_NUMPAD_DIVIDE = 0x8D;    // /
    public static final int KEYCODE_KEYBOARD_NUMPAD_MULTIPLY = 0x8E;  // *
    public static final int KEYCODE_KEYBOARD_NUMPAD_SUBTRACT = 0x8F;  // -
    public static final int KEYCODE_KEYBOARD_NUMPAD_ADD = 0x90;      // +
    public static final int KEYCODE_KEYBOARD_NUMPAD_ENTER = 0x91;
    public static final int KEYCODE_KEYBOARD_NUMPAD_DOT = 0x92;      // .
    /**
     * The numpad digits run 0 to 9 in order, so digit d is 0x93 + d. Numpad 7 is 0x9A, and numpad
     * 9 at 0x9C (156) is the top of the keyboard band.
     */
    public static final int KEYCODE_KEYBOARD_NUMPAD_0 = 0x93;
    public static final int KEYCODE_KEYBOARD_NUMPAD_1 = 0x94;
    public static final int KEYCODE_KEYBOARD_NUMPAD_2 = 0x95;
    public static final int KEYCODE_KEYBOARD_NUMPAD_3 = 0x96;
    public static final int KEYCODE_KEYBOARD_NUMPAD_4 = 0x97;
    public static final int KEYCODE_KEYBOARD_NUMPAD_5 = 0x98;
    public static final int KEYCODE_KEYBOARD_NUMPAD_6 = 0x99;
    public static final int KEYCODE_KEYBOARD_NUMPAD_7 = 0x9A;
    public static final int KEYCODE_KEYBOARD_NUMPAD_8 = 0x9B;
    public static final int KEYCODE_KEYBOARD_NUMPAD_9 = 0x9C;

    //功能键
    public static final int KEYCODE_FUNCTION_123 = -0x02;
    /**
     * WHEEL and RESERVED have no case in either lookup. RESET is labelled only by getKeyString,
     * and DEL, 123 and BACK only by getKeyText.
     */
    public static final int KEYCODE_FUNCTION_WHEEL = -0x03;
    public static final int KEYCODE_FUNCTION_BACK = -0x04;
    public static final int KEYCODE_FUNCTION_RESET = -0x05; //恢复默认值
    /**
     * DEL is declared after the others but holds the value closest to zero, -1, so the ascending
     * order of values is RESERVED, RESET, BACK, WHEEL, 123, DEL.
     */
    public static final int KEYCODE_FUNCTION_DEL = -0x01;
    public static final int KEYCODE_FUNCTION_RESERVED = -0xFE;

    /**
     * Returns the string resource id for a wheel code, or for the reset function code, by a direct
     * switch on code. maptype affects only HOME, the four shoulder codes and the four face codes.
     * Mouse, keyboard, LX and the other function codes have no case and give 0, so a caller can
     * test for 0 before loading the resource.
     */
    public static int getKeyString(int code,int maptype){
        switch (code) {
            case KeyCode_V9.KEYCODE_SELECT:
                return R.string.v9_keyboard_wheel_select;
            case KeyCode_V9.KEYCODE_START:
                return R.string.v9_keyboard_wheel_start;
            case KeyCode_V9.KEYCODE_HOME:
                // Only maptype 3, 4, 5 or 6 chooses the ps resource, and any other value,
                // including 0 or a negative one, falls to the mode resource.
                if (maptype == 3||maptype == 4||maptype == 5||maptype == 6) {
                    return R.string.v9_keyboard_wheel_ps;
                }else{
                    return R.string.v9_keyboard_wheel_mode;
                }
            case KeyCode_V9.KEYCODE_L1:
                // The first branch returns, so the if after it works as an else-if. maptype 8
                // gives lb, 11 gives l, and any other value, such as 3, gives l1.
                if (maptype == 7||maptype == 8||maptype == 9){
                    return R.string.v9_keyboard_wheel_lb;
                }if(maptype == 11){
                    return R.string.v9_keyboard_wheel_l;
                } else {
                    return R.string.v9_keyboard_wheel_l1;
                }
            case KeyCode_V9.KEYCODE_L2:
                // Same three-way split as L1: maptype 7 to 9 give lt, 11 gives zl, and anything
                // else gives l2.
                if (maptype == 7||maptype == 8||maptype == 9){
                    return R.string.v9_keyboard_wheel_lt;
                }if(maptype == 11){
                    return R.string.v9_keyboard_wheel_zl;
                } else {
                    return R.string.v9_keyboard_wheel_l2;
                }
            case KeyCode_V9.KEYCODE_L3:
                return R.string.v9_keyboard_wheel_l3;
            case KeyCode_V9.KEYCODE_R1:
                // The right-hand shoulders mirror the left, so a change to one maptype set must be
                // made in all four shoulder cases and again in getKeyText.
                if (maptype == 7||maptype == 8||maptype == 9){
                    return R.string.v9_keyboard_wheel_rb;
                }if(maptype == 11){
                    return R.string.v9_keyboard_wheel_r;
                } else {
                    return R.string.v9_keyboard_wheel_r1;
                }
            case KeyCode_V9.KEYCODE_R2:
                if (maptype == 7||maptype == 8||maptype == 9){
                    return R.string.v9_keyboard_wheel_rt;
                }if(maptype == 11){
                    return R.string.v9_keyboard_wheel_zr;
                } else {
                    return R.string.v9_keyboard_wheel_r2;
                }
            case KeyCode_V9.KEYCODE_R3:
                return R.string.v9_keyboard_wheel_r3;
            case KeyCode_V9.KEYCODE_HL:
                return R.string.v9_keyboard_wheel_hl;
            case KeyCode_V9.KEYCODE_HR:
                return R.string.v9_keyboard_wheel_hr;
            case KeyCode_V9.KEYCODE_DOWN:
                return R.string.v9_keyboard_wheel_down;
            case KeyCode_V9.KEYCODE_LEFT:
                return R.string.v9_keyboard_wheel_left;
            case KeyCode_V9.KEYCODE_UP:
                return R.string.v9_keyboard_wheel_up;
            case KeyCode_V9.KEYCODE_RIGHT:
                return R.string.v9_keyboard_wheel_right;
            case KeyCode_V9.KEYCODE_PROGRAM:
                return R.string.v9_keyboard_wheel_prog;
            case KeyCode_V9.KEYCODE_TRIANGLE:
                // Under maptype 11 the face resources swap in pairs: TRIANGLE gets square, SQUARE
                // gets triangle, CIRCLE gets cross and CROSS gets circle. Every other maptype
                // keeps each code's own resource. getKeyText swaps its letters in the same pairs.
                if (maptype == 11) {
                    return R.string.v9_keyboard_wheel_square;
                } else
                    return R.string.v9_keyboard_wheel_triangle;
            case KeyCode_V9.KEYCODE_CIRCLE:
                if (maptype == 11) {
                    return R.string.v9_keyboard_wheel_cross;
                } else
                    return R.string.v9_keyboard_wheel_circle;
            case KeyCode_V9.KEYCODE_CROSS:
                if (maptype == 11) {
                    return R.string.v9_keyboard_wheel_circle;
                } else
                    return R.string.v9_keyboard_wheel_cross;
            case KeyCode_V9.KEYCODE_SQUARE:
                if (maptype == 11) {
                    return R.string.v9_keyboard_wheel_triangle;
                } else
                    return R.string.v9_keyboard_wheel_square;
            // The pedal, paddle, gear and program codes take one resource each with no maptype
            // branch.
            case KeyCode_V9.KEYCODE_ACCELERATOR:
                return R.string.v9_keyboard_wheel_acc;
            case KeyCode_V9.KEYCODE_BRAKE:
                return R.string.v9_keyboard_wheel_brake;
            case KeyCode_V9.KEYCODE_CLUTCH:
                return R.string.v9_keyboard_wheel_clutch;
            case KeyCode_V9.KEYCODE_GU:
                return R.string.v9_keyboard_wheel_gu;
            case KeyCode_V9.KEYCODE_GD:
                return R.string.v9_keyboard_wheel_gd;
            case KeyCode_V9.KEYCODE_HAND_BRAKE:
                return R.string.v9_keyboard_wheel_hand_brake;
            case KeyCode_V9.KEYCODE_GEAR_SWITCH:
                return R.string.v9_keyboard_wheel_gear_switch;
            case KeyCode_V9.KEYCODE_GEAR_1:
                return R.string.v9_keyboard_wheel_gear_1;
            case KeyCode_V9.KEYCODE_GEAR_2:
                return R.string.v9_keyboard_wheel_gear_2;
            case KeyCode_V9.KEYCODE_GEAR_3:
                return R.string.v9_keyboard_wheel_gear_3;
            case KeyCode_V9.KEYCODE_GEAR_4:
                return R.string.v9_keyboard_wheel_gear_4;
            case KeyCode_V9.KEYCODE_GEAR_5:
                return R.string.v9_keyboard_wheel_gear_5;
            case KeyCode_V9.KEYCODE_GEAR_6:
                return R.string.v9_keyboard_wheel_gear_6;
            case KeyCode_V9.KEYCODE_GEAR_R:
                return R.string.v9_keyboard_wheel_gear_r;
            // RESET is the only negative code with a case here, so DEL, 123, BACK, WHEEL and
            // RESERVED all reach the final return.
            case KeyCode_V9.KEYCODE_FUNCTION_RESET:
                return R.string.v9_keyboard_function_reset;
        }
        // Reached for every code without a case. For example, KEYBOARD_A (0x40) or MOUSE_LEFT
        // (0x30) returns 0.
        return 0;
    }

    /**
     * Returns a fixed label for the code, chosen by one switch that uses the same maptype branches
     * as getKeyString. Labels are not unique: "A" comes back both for KEYBOARD_A and for CROSS
     * outside maptype 11, and left and right modifiers share text, so a label cannot be mapped
     * back to a single code. Unknown codes give an empty string, never null.
     */
    public static String getKeyText(int code,int maptype){
        switch (code) {
            case KeyCode_V9.KEYCODE_SELECT:
                return "SHARE";
            case KeyCode_V9.KEYCODE_START:
                return "OPTIONS";
            case KeyCode_V9.KEYCODE_HOME:
                // The same maptype 3 to 6 test as in getKeyString decides between "PS" and "MODE",
                // so the two methods must stay in step.
                if (maptype == 3||maptype == 4||maptype == 5||maptype == 6) {
                    return "PS";
                }else {
                    return "MODE";
                }
            case KeyCode_V9.KEYCODE_L1:
                // maptype 7 to 9 give LB, LT, RB and RT, maptype 11 gives L, ZL, R and ZR, and
                // every other value gives L1, L2, R1 and R2. The if after the returning branch
                // acts as an else-if here too.
                if (maptype == 7||maptype == 8||maptype == 9){
                    return "LB";
                }if(maptype == 11){
                    return "L";
                } else {
                    return "L1";
                }
            case KeyCode_V9.KEYCODE_L2:
                if (maptype == 7||maptype == 8||maptype == 9){
                    return "LT";
                }if(maptype == 11){
                    return "ZL";
                } else {
                    return "L2";
                }
            case KeyCode_V9.KEYCODE_L3:
                return "L3";
            case KeyCode_V9.KEYCODE_R1:
                if (maptype == 7||maptype == 8||maptype == 9){
                    return "RB";
                }if(maptype == 11){
                    return "R";
                } else {
                    return "R1";
                }
            case KeyCode_V9.KEYCODE_R2:
                if (maptype == 7||maptype == 8||maptype == 9){
                    return "RT";
                }if(maptype == 11){
                    return "ZR";
                } else {
                    return "R2";
                }
            case KeyCode_V9.KEYCODE_R3:
                return "R3";
            case KeyCode_V9.KEYCODE_HL:
                // The paddle and pedal labels are literal Chinese strings returned unchanged for
                // every locale, unlike the resource ids that getKeyString gives for the same
                // codes.
                return "左拨片";
            case KeyCode_V9.KEYCODE_HR:
                return "右拨片";
            case KeyCode_V9.KEYCODE_DOWN:
                // The wheel D-pad uses filled triangle glyphs so that its labels differ from the
                // keyboard arrows, which use ↑, ↓, ← and →.
                return "▼";
            case KeyCode_V9.KEYCODE_LEFT:
                return "◀";
            case KeyCode_V9.KEYCODE_UP:
                return "▲";
            case KeyCode_V9.KEYCODE_RIGHT:
                return "▶";
            case KeyCode_V9.KEYCODE_PROGRAM:
                return "PROG";
            case KeyCode_V9.KEYCODE_TRIANGLE:
                // With maptype 11, TRIANGLE reads X, CIRCLE reads A, CROSS reads B and SQUARE
                // reads Y. Otherwise they read Y, B, A and X, which matches the letters in the
                // field comments. This is the same pairwise swap as in getKeyString.
                if (maptype == 11) {
                    return "X";
                } else
                    return "Y";
            case KeyCode_V9.KEYCODE_CIRCLE:
                if (maptype == 11) {
                    return "A";
                } else
                    return "B";
            case KeyCode_V9.KEYCODE_CROSS:
                if (maptype == 11) {
                    return "B";
                } else
                    return "A";
            case KeyCode_V9.KEYCODE_SQUARE:
                if (maptype == 11) {
                    return "Y";
                } else
                    return "X";
            // Pedal and gear texts are fixed literals with no maptype branch, matching the single
            // resource each gets in getKeyString.
            case KeyCode_V9.KEYCODE_ACCELERATOR:
                return "油门";
            case KeyCode_V9.KEYCODE_BRAKE:
                return "刹车";
            case KeyCode_V9.KEYCODE_CLUTCH:
                return "离合";
            case KeyCode_V9.KEYCODE_GU:
                return "加挡";
            case KeyCode_V9.KEYCODE_GD:
                return "减挡";
            case KeyCode_V9.KEYCODE_HAND_BRAKE:
                return "挡.右键";
            case KeyCode_V9.KEYCODE_GEAR_SWITCH:
                return "挡.左键";
            case KeyCode_V9.KEYCODE_GEAR_1:
                return "1挡";
            case KeyCode_V9.KEYCODE_GEAR_2:
                return "2挡";
            case KeyCode_V9.KEYCODE_GEAR_3:
                return "3挡";
            case KeyCode_V9.KEYCODE_GEAR_4:
                return  "4挡";
            case KeyCode_V9.KEYCODE_GEAR_5:
                 return "5挡";
            case KeyCode_V9.KEYCODE_GEAR_6:
                return "6挡";
            case KeyCode_V9.KEYCODE_GEAR_R:
                return "倒挡";

            // Only this method labels mouse buttons, and getKeyString returns 0 for every one of
            // them.
            case KeyCode_V9.KEYCODE_MOUSE_LEFT:
                return "鼠标左键";
            case KeyCode_V9.KEYCODE_MOUSE_RIGHT:
                return "鼠标右键";
            case KeyCode_V9.KEYCODE_MOUSE_MIDDLE:
                return "鼠标中键";
            case KeyCode_V9.KEYCODE_MOUSE_4:
                return "鼠标4键";
            case KeyCode_V9.KEYCODE_MOUSE_5:
                return "鼠标5键";
            case KeyCode_V9.KEYCODE_MOUSE_6:
                return "鼠标6键";
            case KeyCode_V9.KEYCODE_MOUSE_7:
                return "鼠标7键";
            case KeyCode_V9.KEYCODE_MOUSE_8:
                return "鼠标8键";
            case KeyCode_V9.KEYCODE_MOUSE_9:
                return "鼠标9键";
            case KeyCode_V9.KEYCODE_MOUSE_10:
                return "鼠标10键";
            case KeyCode_V9.KEYCODE_MOUSE_11:
                return "鼠标11键";
            case KeyCode_V9.KEYCODE_MOUSE_12:
                return "鼠标12键";
            case KeyCode_V9.KEYCODE_MOUSE_13:
                return "鼠标13键";
            case KeyCode_V9.KEYCODE_MOUSE_14:
                return "鼠标14键";
            case KeyCode_V9.KEYCODE_MOUSE_15:
                return "鼠标15键";


            //键盘[64 ~ 156]
            case KeyCode_V9.KEYCODE_KEYBOARD_A:
                return "A";
            case KeyCode_V9.KEYCODE_KEYBOARD_B:
                return "B";
            case KeyCode_V9.KEYCODE_KEYBOARD_C:
                return "C";
            case KeyCode_V9.KEYCODE_KEYBOARD_D:
                return "D";
            case KeyCode_V9.KEYCODE_KEYBOARD_E:
                return "E";
            case KeyCode_V9.KEYCODE_KEYBOARD_F:
                return "F";
            case KeyCode_V9.KEYCODE_KEYBOARD_G:
                return "G";
            case KeyCode_V9.KEYCODE_KEYBOARD_H:
                return "H";
            case KeyCode_V9.KEYCODE_KEYBOARD_I:
                return "I";
            case KeyCode_V9.KEYCODE_KEYBOARD_J:
                return "J";
            case KeyCode_V9.KEYCODE_KEYBOARD_K:
                return "K";
            case KeyCode_V9.KEYCODE_KEYBOARD_L:
                return "L";
            case KeyCode_V9.KEYCODE_KEYBOARD_M:
                return "M";
            case KeyCode_V9.KEYCODE_KEYBOARD_N:
                return "N";
            case KeyCode_V9.KEYCODE_KEYBOARD_O:
                return "O";
            case KeyCode_V9.KEYCODE_KEYBOARD_P:
                return "P";
            case KeyCode_V9.KEYCODE_KEYBOARD_Q:
                return "Q";
            case KeyCode_V9.KEYCODE_KEYBOARD_R:
                return "R";
            case KeyCode_V9.KEYCODE_KEYBOARD_S:
                return "S";
            case KeyCode_V9.KEYCODE_KEYBOARD_T:
                return "T";
            case KeyCode_V9.KEYCODE_KEYBOARD_U:
                return "U";
            case KeyCode_V9.KEYCODE_KEYBOARD_V:
                return "V";
            case KeyCode_V9.KEYCODE_KEYBOARD_W:
                return "W";
            case KeyCode_V9.KEYCODE_KEYBOARD_X:
                return "X";
            case KeyCode_V9.KEYCODE_KEYBOARD_Y:
                return "Y";
            case KeyCode_V9.KEYCODE_KEYBOARD_Z:
                return "Z";
            // The main-row digits return the digit followed by its shifted symbol, so KEYBOARD_1
            // gives "1!", while the numpad digits below return the digit alone.
            case KeyCode_V9.KEYCODE_KEYBOARD_1:
                return "1!";
            case KeyCode_V9.KEYCODE_KEYBOARD_2:
                return "2@";
            case KeyCode_V9.KEYCODE_KEYBOARD_3:
                return "3#";
            case KeyCode_V9.KEYCODE_KEYBOARD_4:
                return "4$";
            case KeyCode_V9.KEYCODE_KEYBOARD_5:
                return "5%";
            case KeyCode_V9.KEYCODE_KEYBOARD_6:
                return "6^";
            case KeyCode_V9.KEYCODE_KEYBOARD_7:
                return "7&";
            case KeyCode_V9.KEYCODE_KEYBOARD_8:
                return "8*";
            case KeyCode_V9.KEYCODE_KEYBOARD_9:
                return "9(";
            case KeyCode_V9.KEYCODE_KEYBOARD_0:
                return "0)";
            case KeyCode_V9.KEYCODE_KEYBOARD_F1:
                return "F1";
            case KeyCode_V9.KEYCODE_KEYBOARD_F2:
                return "F2";
            case KeyCode_V9.KEYCODE_KEYBOARD_F3:
                return "F3";
            case KeyCode_V9.KEYCODE_KEYBOARD_F4:
                return "F4";
            case KeyCode_V9.KEYCODE_KEYBOARD_F5:
                return "F5";
            case KeyCode_V9.KEYCODE_KEYBOARD_F6:
                return "F6";
            case KeyCode_V9.KEYCODE_KEYBOARD_F7:
                return "F7";
            case KeyCode_V9.KEYCODE_KEYBOARD_F8:
                return "F8";
            case KeyCode_V9.KEYCODE_KEYBOARD_F9:
                return "F9";
            case KeyCode_V9.KEYCODE_KEYBOARD_F10:
                return "F10";
            case KeyCode_V9.KEYCODE_KEYBOARD_F11:
                return "F11";
            case KeyCode_V9.KEYCODE_KEYBOARD_F12:
                return "F12";
            case KeyCode_V9.KEYCODE_KEYBOARD_ESC:
                return "Esc";
            case KeyCode_V9.KEYCODE_KEYBOARD_GRAVE:
                return "`";
            case KeyCode_V9.KEYCODE_KEYBOARD_MINUS:
                return "-";
            case KeyCode_V9.KEYCODE_KEYBOARD_EQUALS:
                return "=";
            case KeyCode_V9.KEYCODE_KEYBOARD_TAB:
                return "Tab";
            case KeyCode_V9.KEYCODE_KEYBOARD_CAPS_LOCK:
                return "Cap";
            case KeyCode_V9.KEYCODE_KEYBOARD_CTRL_LEFT:
            // Stacked case labels fall through to one return, so left and right CTRL both give
            // "Ctrl", and the same holds for Shift, Alt and Win.
            case KeyCode_V9.KEYCODE_KEYBOARD_CTRL_RIGHT:
                return "Ctrl";
            case KeyCode_V9.KEYCODE_KEYBOARD_SHIFT_LEFT:
            case KeyCode_V9.KEYCODE_KEYBOARD_SHIFT_RIGHT:
                return "Shift";
            case KeyCode_V9.KEYCODE_KEYBOARD_ALT_LEFT:
            case KeyCode_V9.KEYCODE_KEYBOARD_ALT_RIGHT:
                return "Alt";
            case KeyCode_V9.KEYCODE_KEYBOARD_WIN_LEFT:
            case KeyCode_V9.KEYCODE_KEYBOARD_WIN_RIGHT:
                return "Win";
            case KeyCode_V9.KEYCODE_KEYBOARD_ENTER:
                return "Enter";
            case KeyCode_V9.KEYCODE_KEYBOARD_BACKSPACE:
                return "Backspace";
            case KeyCode_V9.KEYCODE_KEYBOARD_LEFT_BRACKET:
                return "[{";
            case KeyCode_V9.KEYCODE_KEYBOARD_RIGHT_BRACKET:
                return "]}";
            case KeyCode_V9.KEYCODE_KEYBOARD_BACKSLASH:
                // "\\|" is the two characters backslash and bar, and "'\"" is an apostrophe
                // followed by a double quote. The escapes are needed inside Java string literals.
                return "\\|";
            case KeyCode_V9.KEYCODE_KEYBOARD_SEMICOLON:
                return ";:";
            case KeyCode_V9.KEYCODE_KEYBOARD_APOSTROPHE:
                return "'\"";
            case KeyCode_V9.KEYCODE_KEYBOARD_COMMA:
                return ",<";
            case KeyCode_V9.KEYCODE_KEYBOARD_PERIOD:
                return ".>";
            case KeyCode_V9.KEYCODE_KEYBOARD_SLASH:
                return "/?";
            case KeyCode_V9.KEYCODE_KEYBOARD_SPACE:
                return "Space";
            case KeyCode_V9.KEYCODE_KEYBOARD_DPAD_UP:
                return "↑";
            case KeyCode_V9.KEYCODE_KEYBOARD_DPAD_DOWN:
                return "↓";
            case KeyCode_V9.KEYCODE_KEYBOARD_DPAD_LEFT:
                return "←";
            case KeyCode_V9.KEYCODE_KEYBOARD_DPAD_RIGHT:
                return "→";
            // The numpad operators reuse the main-key text, so NUMPAD_SUBTRACT and KEYBOARD_MINUS
            // both give "-", and NUMPAD_ENTER and KEYBOARD_ENTER both give "Enter".
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_DIVIDE:
                return "/";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_MULTIPLY:
                return "*";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_SUBTRACT:
                return "-";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_ADD:
                return "+";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_ENTER:
                return  "Enter";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_DOT:
                return ".";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_0:
                return "0";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_1:
                return "1";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_2:
                return "2";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_3:
                return "3";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_4:
                return "4";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_5:
                return "5";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_6:
                return "6";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_7:
                return "7";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_8:
                return "8";
            case KeyCode_V9.KEYCODE_KEYBOARD_NUMPAD_9:
                return "9";


            // DEL, 123 and BACK have text here but no resource in getKeyString, while RESET, WHEEL
            // and RESERVED have no text here.
            case KeyCode_V9.KEYCODE_FUNCTION_DEL:
                return "删除";
            case KeyCode_V9.KEYCODE_FUNCTION_123:
                return "?123";
            case KeyCode_V9.KEYCODE_FUNCTION_BACK:
                return "返回";
        }
        // Reached for every code without a case. For example, FUNCTION_RESET (-5) or LX_MINUS
        // (0x22) returns "".
        return "";
    }

}
