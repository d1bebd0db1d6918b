/*
 * Platform IDs and per-platform button codes for four console targets, plus static lookups keyed
 * by those IDs. A caller picks a platform ID (1 to 4). It then reads codes from the matching
 * KeyCode table, or asks for stick direction codes, a D-pad check, keyboard and mouse mapping
 * report IDs, a display label or a drawable icon. No state is kept: every method is a pure switch
 * that returns 0, false or "" for an unknown platform or code. Code values overlap between tables
 * (9 is SHARE on PS4 but BUTTON_UP on Xbox One), so a code means nothing without its platform.
 */
package com.lanvaro.k30.device;

import com.lanvaro.k30.R;

/**
 * The platform IDs start at 1, so 0 never names a platform, and the lookups use 0 as their "not
 * found" result without colliding with a real ID.
 */
public class Platform {
    /**
     * These four values are the platform argument every static method below switches on; any other
     * value falls through to the default return.
     */
    public static final int PS4 = 1;
    public static final int XBOX_ONE = 2;
    public static final int SWITCH = 3;
    public static final int PS3 = 4;

    /**
     * PS4 numbering: face, shoulder and system buttons at 1–16, D-pad at 32–35, stick directions
     * at 48–55; the gap 17–31 holds no code.
     */
    interface KeyCode_PS4 {
        int BUTTON_SQUARE = 1;
        int BUTTON_CROSS = 2;
        int BUTTON_CIRCLE = 3;
        int BUTTON_TRIANGLE = 4;
        int BUTTON_L1 = 5;
        int BUTTON_R1 = 6;
        int BUTTON_L2 = 7;
        int BUTTON_R2 = 8;
        int BUTTON_SHARE = 9;
        int BUTTON_OPTIONS = 10;
        int BUTTON_L3 = 11;
        int BUTTON_R3 = 12;
        int BUTTON_PS = 13;
        int BUTTON_TOUCH = 14;
        /**
         * Codes 15 and 16 have no case in getButtonIconOnPS4, so their icon lookup returns 0.
         */
        int BUTTON_15 = 15;
        int BUTTON_16 = 16;
        /**
         * Here the D-pad sits in its own block at 32–35. isDpad checks these values for PS4, PS3
         * and Switch, but not for Xbox One.
         */
        int BUTTON_UP = 32;
        int BUTTON_RIGHT = 33;
        int BUTTON_DOWN = 34;
        int BUTTON_LEFT = 35;

        /**
         * Stick directions use 48–55 with the same meaning in all four tables. getStickUp and the
         * other stick getters rely on this by reading the PS4 table for every platform.
         */
        int BUTTON_LX_LEFT = 48;
        int BUTTON_LX_RIGHT = 49;
        int BUTTON_LY_UP = 50;
        int BUTTON_LY_DOWN = 51;
        int BUTTON_RX_LEFT = 52;
        int BUTTON_RX_RIGHT = 53;
        int BUTTON_RY_UP = 54;
        int BUTTON_RY_DOWN = 55;
    }

    /**
     * Same layout as PS4 except 9/10 are SELECT/START and 14 is unnamed; getButtonIconOnPS3
     * returns 0 for 14–16.
     */
    interface KeyCode_PS3 {
        int BUTTON_SQUARE = 1;
        int BUTTON_CROSS = 2;
        int BUTTON_CIRCLE = 3;
        int BUTTON_TRIANGLE = 4;
        int BUTTON_L1 = 5;
        int BUTTON_R1 = 6;
        int BUTTON_L2 = 7;
        int BUTTON_R2 = 8;
        int BUTTON_SELECT = 9;
        int BUTTON_START = 10;
        int BUTTON_L3 = 11;
        int BUTTON_R3 = 12;
        int BUTTON_PS = 13;
        int BUTTON_14 = 14;
        int BUTTON_15 = 15;
        int BUTTON_16 = 16;
        int BUTTON_UP = 32;
        int BUTTON_RIGHT = 33;
        int BUTTON_DOWN = 34;
        int BUTTON_LEFT = 35;

        int BUTTON_LX_LEFT = 48;
        int BUTTON_LX_RIGHT = 49;
        int BUTTON_LY_UP = 50;
        int BUTTON_LY_DOWN = 51;
        int BUTTON_RX_LEFT = 52;
        int BUTTON_RX_RIGHT = 53;
        int BUTTON_RY_UP = 54;
        int BUTTON_RY_DOWN = 55;
    }

    /**
     * Switch face buttons Y, X, B, A take slots 1–4, the same values as square, cross, circle,
     * triangle on PS4, and 13/14 are CAP and HOME.
     */
    interface KeyCode_Switch {
        int BUTTON_Y = 1;
        int BUTTON_X = 2;
        int BUTTON_B = 3;
        int BUTTON_A = 4;
        int BUTTON_L = 5;
        int BUTTON_R = 6;
        int BUTTON_ZL = 7;
        int BUTTON_ZR = 8;
        int BUTTON_MINUS = 9;
        int BUTTON_PLUS = 10;
        int BUTTON_LSB = 11;
        int BUTTON_RSB = 12;
        int BUTTON_CAP = 13;
        int BUTTON_HOME = 14;
        int BUTTON_UP = 32;
        int BUTTON_RIGHT = 33;
        int BUTTON_DOWN = 34;
        int BUTTON_LEFT = 35;

        int BUTTON_LX_LEFT = 48;
        int BUTTON_LX_RIGHT = 49;
        int BUTTON_LY_UP = 50;
        int BUTTON_LY_DOWN = 51;
        int BUTTON_RX_LEFT = 52;
        int BUTTON_RX_RIGHT = 53;
        int BUTTON_RY_UP = 54;
        int BUTTON_RY_DOWN = 55;
    }

    /**
     * Xbox One uses a different layout: system buttons at 2–4, face buttons at 5–8, D-pad at 9–12
     * and triggers at 17/18. A value such as 9 or 10 therefore means a D-pad direction here but a
     * system button on the other platforms.
     */
    interface KeyCode_XboxOne {
        /**
         * Code 1 has no case in getButtonIconOnXboxOne, so its icon lookup returns 0.
         */
        int BUTTON_RESERVE = 1;
        int BUTTON_HOME = 2;
        int BUTTON_MENU = 3;
        int BUTTON_VIEW = 4;
        int BUTTON_A = 5;
        int BUTTON_B = 6;
        int BUTTON_X = 7;
        int BUTTON_Y = 8;
        int BUTTON_UP = 9;
        int BUTTON_DOWN = 10;
        int BUTTON_LEFT = 11;
        int BUTTON_RIGHT = 12;
        int BUTTON_LB = 13;
        int BUTTON_RB = 14;
        int BUTTON_LSB = 15;
        int BUTTON_RSB = 16;
        int BUTTON_LT = 17;
        int BUTTON_RT = 18;

        /**
         * Stick codes match the other three tables value for value, e.g. 50 is left stick up
         * everywhere.
         */
        int BUTTON_LX_LEFT = 48;
        int BUTTON_LX_RIGHT = 49;
        int BUTTON_LY_UP = 50;
        int BUTTON_LY_DOWN = 51;
        int BUTTON_RX_LEFT = 52;
        int BUTTON_RX_RIGHT = 53;
        int BUTTON_RY_UP = 54;
        int BUTTON_RY_DOWN = 55;
    }

    /**
     * Returns 50 (left stick up) for any of the four known platforms and 0 otherwise; all cases
     * share one branch because every table uses the same stick codes.
     */
    public static int getStickUp(int platform) {
        switch (platform) {
            case PS4:
            case XBOX_ONE:
            case SWITCH:
            case PS3:
                return Platform.KeyCode_PS4.BUTTON_LY_UP;
        }
        return 0;
    }

    /**
     * Returns 51 (left stick down) for a known platform, 0 otherwise; only the left stick has
     * getters, the right-stick codes 52–55 are never returned here.
     */
    public static int getStickDown(int platform) {
        switch (platform) {
            case PS4:
            case XBOX_ONE:
            case SWITCH:
            case PS3:
                return Platform.KeyCode_PS4.BUTTON_LY_DOWN;
        }
        return 0;
    }

    /**
     * Returns 48 (left stick left) for a known platform, 0 for anything else.
     */
    public static int getStickLeft(int platform) {
        switch (platform) {
            case PS4:
            case XBOX_ONE:
            case SWITCH:
            case PS3:
                return Platform.KeyCode_PS4.BUTTON_LX_LEFT;
        }
        return 0;
    }

    /**
     * Returns 49 (left stick right) for a known platform, 0 for anything else.
     */
    public static int getStickRight(int platform) {
        switch (platform) {
            case PS4:
            case XBOX_ONE:
            case SWITCH:
            case PS3:
                return Platform.KeyCode_PS4.BUTTON_LX_RIGHT;
        }
        return 0;
    }

    /**
     * Selects the code table by platform and then tests the four D-pad values. For example, code 9
     * gives true on XBOX_ONE (UP) but false on PS4 (SHARE), and code 32 gives true on PS4 but
     * false on XBOX_ONE. Each inner miss breaks out to the final false, as does an unknown
     * platform.
     */
    public static boolean isDpad(int platform, int keyCode) {
        switch (platform) {
            case Platform.PS4:
                switch (keyCode) {
                    case KeyCode_PS4.BUTTON_UP:
                    case KeyCode_PS4.BUTTON_LEFT:
                    case KeyCode_PS4.BUTTON_DOWN:
                    case KeyCode_PS4.BUTTON_RIGHT:
                        return true;
                }
                break;

            case Platform.PS3:
                switch (keyCode) {
                    case KeyCode_PS3.BUTTON_UP:
                    case KeyCode_PS3.BUTTON_LEFT:
                    case KeyCode_PS3.BUTTON_DOWN:
                    case KeyCode_PS3.BUTTON_RIGHT:
                        return true;
                }
                break;

            case Platform.XBOX_ONE:
                switch (keyCode) {
                    case KeyCode_XboxOne.BUTTON_UP:
                    case KeyCode_XboxOne.BUTTON_LEFT:
                    case KeyCode_XboxOne.BUTTON_DOWN:
                    case KeyCode_XboxOne.BUTTON_RIGHT:
                        return true;
                }
                break;

            case Platform.SWITCH:
                switch (keyCode) {
                    case KeyCode_Switch.BUTTON_UP:
                    case KeyCode_Switch.BUTTON_LEFT:
                    case KeyCode_Switch.BUTTON_DOWN:
                    case KeyCode_Switch.BUTTON_RIGHT:
                        return true;
                }
                break;
        }
        return false;
    }

    /**
     * Maps a platform to its keyboard mapping report ID: 0x40, 0x41, 0x47 or 0x49, or 0 for an
     * unknown platform. Each value differs from the mouse ID for the same platform.
     */
    public static int getKeyboardMappingReportId(int platform) {
        switch (platform) {
            case Platform.PS4:
                return 0x40;
            case Platform.XBOX_ONE:
                return 0x41;
            case Platform.SWITCH:
                return 0x47;
            case Platform.PS3:
                return 0x49;
        }
        return 0;
    }

    /**
     * Mouse counterpart of getKeyboardMappingReportId: PS4 0x42, Xbox One 0x43, Switch 0x48, PS3
     * 0x4A, and 0 for an unknown platform.
     */
    public static int getMouseMappingReportId(int platform) {
        switch (platform) {
            case Platform.PS4:
                return 0x42;
            case Platform.XBOX_ONE:
                return 0x43;
            case Platform.SWITCH:
                return 0x48;
            case Platform.PS3:
                return 0x4A;
        }
        return 0;
    }

    /**
     * Short display label for a platform; XBOX_ONE is shown as "XBOX", and an unknown ID yields an
     * empty string rather than null.
     */
    public static String getText(int platform) {
        switch (platform) {
            case Platform.PS4:
                return "PS4";
            case Platform.PS3:
                return "PS3";
            case Platform.XBOX_ONE:
                return "XBOX";
            case Platform.SWITCH:
                return "SWITCH";
        }
        return "";
    }

    /**
     * Takes a KeyCode_PS4 value and returns a drawable resource ID. L3, R3 and the D-pad use the
     * shared gamepad drawables that the other platforms also return. Codes 15, 16 and all stick
     * directions 48–55 have no case and give 0, so callers must treat 0 as "no icon".
     */
    public static int getButtonIconOnPS4(int code) {
        switch (code) {
            case KeyCode_PS4.BUTTON_SQUARE:
                return R.drawable.k5_ic_mapping_ps4_square;
            case KeyCode_PS4.BUTTON_CROSS:
                return R.drawable.k5_ic_mapping_ps4_cross;
            case KeyCode_PS4.BUTTON_CIRCLE:
                return R.drawable.k5_ic_mapping_ps4_circle;
            case KeyCode_PS4.BUTTON_TRIANGLE:
                return R.drawable.k5_ic_mapping_ps4_triangle;
            case KeyCode_PS4.BUTTON_L1:
                return R.drawable.k5_ic_mapping_ps4_l1;
            case KeyCode_PS4.BUTTON_R1:
                return R.drawable.k5_ic_mapping_ps4_r1;
            case KeyCode_PS4.BUTTON_L2:
                return R.drawable.k5_ic_mapping_ps4_l2;
            case KeyCode_PS4.BUTTON_R2:
                return R.drawable.k5_ic_mapping_ps4_r2;
            case KeyCode_PS4.BUTTON_SHARE:
                return R.drawable.k5_ic_mapping_ps4_share;
            case KeyCode_PS4.BUTTON_OPTIONS:
                return R.drawable.k5_ic_mapping_ps4_options;
            case KeyCode_PS4.BUTTON_L3:
                return R.drawable.k5_ic_mapping_gamepad_l3;
            case KeyCode_PS4.BUTTON_R3:
                return R.drawable.k5_ic_mapping_gamepad_r3;
            case KeyCode_PS4.BUTTON_PS:
                // The PS button gets its own drawable, distinct from the PS3 one returned by
                // getButtonIconOnPS3.
                return R.drawable.k5_ic_mapping_ps4;
            case KeyCode_PS4.BUTTON_TOUCH:
                return R.drawable.k5_ic_mapping_ps4_touch;
            case KeyCode_PS4.BUTTON_UP:
                return R.drawable.k5_ic_mapping_gamepad_up;
            case KeyCode_PS4.BUTTON_RIGHT:
                return R.drawable.k5_ic_mapping_gamepad_right;
            case KeyCode_PS4.BUTTON_DOWN:
                return R.drawable.k5_ic_mapping_gamepad_down;
            case KeyCode_PS4.BUTTON_LEFT:
                return R.drawable.k5_ic_mapping_gamepad_left;
        }
        return 0;
    }

    /**
     * Takes a KeyCode_XboxOne value; RESERVE and the stick codes 48–55 have no case and return 0.
     * Stick buttons LSB/RSB reuse the generic L3/R3 drawables.
     */
    public static int getButtonIconOnXboxOne(int code) {
        switch (code) {
            case KeyCode_XboxOne.BUTTON_A:
                return R.drawable.k5_ic_mapping_xone_a;
            case KeyCode_XboxOne.BUTTON_B:
                return R.drawable.k5_ic_mapping_xone_b;
            case KeyCode_XboxOne.BUTTON_X:
                return R.drawable.k5_ic_mapping_xone_x;
            case KeyCode_XboxOne.BUTTON_Y:
                return R.drawable.k5_ic_mapping_xone_y;
            case KeyCode_XboxOne.BUTTON_LT:
                return R.drawable.k5_ic_mapping_xone_lt;
            case KeyCode_XboxOne.BUTTON_RT:
                return R.drawable.k5_ic_mapping_xone_rt;
            case KeyCode_XboxOne.BUTTON_LB:
                return R.drawable.k5_ic_mapping_xone_lb;
            case KeyCode_XboxOne.BUTTON_RB:
                return R.drawable.k5_ic_mapping_xone_rb;
            case KeyCode_XboxOne.BUTTON_VIEW:
                return R.drawable.k5_ic_mapping_xone_view;
            case KeyCode_XboxOne.BUTTON_MENU:
                return R.drawable.k5_ic_mapping_xone_menu;
            case KeyCode_XboxOne.BUTTON_HOME:
                return R.drawable.k5_ic_mapping_xone_home;
            case KeyCode_XboxOne.BUTTON_LSB:
                return R.drawable.k5_ic_mapping_gamepad_l3;
            case KeyCode_XboxOne.BUTTON_RSB:
                return R.drawable.k5_ic_mapping_gamepad_r3;
            // Although Xbox D-pad codes are 9–12, they resolve to the same generic arrow drawables
            // that the other platforms reach through 32–35.
            case KeyCode_XboxOne.BUTTON_UP:
                return R.drawable.k5_ic_mapping_gamepad_up;
            case KeyCode_XboxOne.BUTTON_RIGHT:
                return R.drawable.k5_ic_mapping_gamepad_right;
            case KeyCode_XboxOne.BUTTON_DOWN:
                return R.drawable.k5_ic_mapping_gamepad_down;
            case KeyCode_XboxOne.BUTTON_LEFT:
                return R.drawable.k5_ic_mapping_gamepad_left;
        }
        return 0;
    }

    /**
     * Takes a KeyCode_Switch value. A/B/X/Y reuse the Xbox One face-button drawables matched by
     * letter, not by number: Switch A is 4 but still maps to xone_a, while Xbox A is 5. Stick
     * codes return 0.
     */
    public static int getButtonIconOnSwitch(int code) {
        switch (code) {
            case KeyCode_Switch.BUTTON_A:
                return R.drawable.k5_ic_mapping_xone_a;
            case KeyCode_Switch.BUTTON_B:
                return R.drawable.k5_ic_mapping_xone_b;
            case KeyCode_Switch.BUTTON_X:
                return R.drawable.k5_ic_mapping_xone_x;
            case KeyCode_Switch.BUTTON_Y:
                return R.drawable.k5_ic_mapping_xone_y;
            case KeyCode_Switch.BUTTON_ZL:
                return R.drawable.k5_ic_mapping_switch_zl;
            case KeyCode_Switch.BUTTON_ZR:
                return R.drawable.k5_ic_mapping_switch_zr;
            case KeyCode_Switch.BUTTON_L:
                return R.drawable.k5_ic_mapping_switch_l;
            case KeyCode_Switch.BUTTON_R:
                return R.drawable.k5_ic_mapping_switch_r;
            case KeyCode_Switch.BUTTON_MINUS:
                return R.drawable.k5_ic_mapping_switch_minus;
            case KeyCode_Switch.BUTTON_PLUS:
                return R.drawable.k5_ic_mapping_switch_plus;
            case KeyCode_Switch.BUTTON_CAP:
                return R.drawable.k5_ic_mapping_switch_cap;
            case KeyCode_Switch.BUTTON_HOME:
                return R.drawable.k5_ic_mapping_switch_home;
            case KeyCode_Switch.BUTTON_LSB:
                return R.drawable.k5_ic_mapping_gamepad_l3;
            case KeyCode_Switch.BUTTON_RSB:
                return R.drawable.k5_ic_mapping_gamepad_r3;
            case KeyCode_Switch.BUTTON_UP:
                return R.drawable.k5_ic_mapping_gamepad_up;
            case KeyCode_Switch.BUTTON_RIGHT:
                return R.drawable.k5_ic_mapping_gamepad_right;
            case KeyCode_Switch.BUTTON_DOWN:
                return R.drawable.k5_ic_mapping_gamepad_down;
            case KeyCode_Switch.BUTTON_LEFT:
                return R.drawable.k5_ic_mapping_gamepad_left;
        }
        return 0;
    }

    /**
     * Takes a KeyCode_PS3 value and reuses the PS4 face and shoulder drawables. SELECT, START and
     * the PS button have PS3-specific drawables. Codes 14–16 and the stick directions return 0.
     */
    public static int getButtonIconOnPS3(int code) {
        switch (code) {
            case KeyCode_PS3.BUTTON_SQUARE:
                return R.drawable.k5_ic_mapping_ps4_square;
            case KeyCode_PS3.BUTTON_CROSS:
                return R.drawable.k5_ic_mapping_ps4_cross;
            case KeyCode_PS3.BUTTON_CIRCLE:
                return R.drawable.k5_ic_mapping_ps4_circle;
            case KeyCode_PS3.BUTTON_TRIANGLE:
                return R.drawable.k5_ic_mapping_ps4_triangle;
            case KeyCode_PS3.BUTTON_L1:
                return R.drawable.k5_ic_mapping_ps4_l1;
            case KeyCode_PS3.BUTTON_R1:
                return R.drawable.k5_ic_mapping_ps4_r1;
            case KeyCode_PS3.BUTTON_L2:
                return R.drawable.k5_ic_mapping_ps4_l2;
            case KeyCode_PS3.BUTTON_R2:
                return R.drawable.k5_ic_mapping_ps4_r2;
            case KeyCode_PS3.BUTTON_SELECT:
                return R.drawable.k5_ic_mapping_ps3_select;
            case KeyCode_PS3.BUTTON_START:
                return R.drawable.k5_ic_mapping_ps3_start;
            case KeyCode_PS3.BUTTON_L3:
                return R.drawable.k5_ic_mapping_gamepad_l3;
            case KeyCode_PS3.BUTTON_R3:
                return R.drawable.k5_ic_mapping_gamepad_r3;
            case KeyCode_PS3.BUTTON_PS:
                return R.drawable.k5_ic_mapping_ps3;
            case KeyCode_PS3.BUTTON_UP:
                return R.drawable.k5_ic_mapping_gamepad_up;
            case KeyCode_PS3.BUTTON_RIGHT:
                return R.drawable.k5_ic_mapping_gamepad_right;
            case KeyCode_PS3.BUTTON_DOWN:
                return R.drawable.k5_ic_mapping_gamepad_down;
            case KeyCode_PS3.BUTTON_LEFT:
                return R.drawable.k5_ic_mapping_gamepad_left;
        }
        return 0;
    }
}
