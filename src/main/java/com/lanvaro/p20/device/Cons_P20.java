/*
 * Defines the numeric protocol and mapping codes shared by the device classes. It covers report
 * IDs for state, profile, edit and testing exchanges, command codes for profile updates and test
 * mode, button identifiers, and function codes. DeviceProfile uses the button identifiers as keys
 * for key mapping and turbo settings.
 */
package com.lanvaro.p20.device;

public interface Cons_P20 {

    /**
     * Each response ID is its request ID plus 0x80. For example, 0x50 + 0x80 = 0xD0, and 0x54 +
     * 0x80 = 0xD4.
     */
    int REPORT_ID_READ_STATE_REQ = 0x50;
    int REPORT_ID_READ_STATE_RESP = 0xD0;
    int REPORT_ID_READ_PROFILE_REQ = 0x51;
    int REPORT_ID_READ_PROFILE_RESP = 0xD1;
    int REPORT_ID_WRITE_PROFILE_REQ = 0x52;
    int REPORT_ID_WRITE_PROFILE_RESP = 0xD2;
    int REPORT_ID_EDIT_PARAMS_REQ = 0x53;
    int REPORT_ID_EDIT_PARAMS_RESP = 0xD3;
    int REPORT_ID_TESTING_REQ = 0x54;
    int REPORT_ID_TESTING_RESP = 0xD4;

    /**
     * Update command codes run from 0x02 to 0x08. There is no 0x01 in this group.
     */
    int CMD_UPDATE_KEYMAP = 0x02;
    int CMD_UPDATE_MOTOR = 0x03;
    int CMD_UPDATE_MACRO = 0x04;
    int CMD_UPDATE_TURBO = 0x05;
    int CMD_UPDATE_STICK = 0x06;
    int CMD_UPDATE_SLEEP = 0x07;
    int CMD_UPDATE_MACRO_LOOP = 0x08;

    /**
     * Commands for entering, leaving and exchanging data in testing mode, presumably sent with the
     * testing report IDs.
     */
    int CMD_TESTING_ENTER = 0x01;
    int CMD_TESTING_EXIT = 0x02;
    int CMD_TESTING_DATA = 0x03;


    /**
     * Button identifiers run from 0x01 to 0x12. DeviceProfile's key order uses the first sixteen,
     * UP through R2, and never uses MODE or TURBO.
     */
    int GAMEPAD_BUTTON_UP = 0x01;
    int GAMEPAD_BUTTON_RIGHT = 0x02;
    int GAMEPAD_BUTTON_DOWN = 0x03;
    int GAMEPAD_BUTTON_LEFT = 0x04;
    int GAMEPAD_BUTTON_A = 0x05;
    int GAMEPAD_BUTTON_B = 0x06;
    int GAMEPAD_BUTTON_X = 0x07;
    int GAMEPAD_BUTTON_Y = 0x08;
    int GAMEPAD_BUTTON_L1 = 0x09;
    int GAMEPAD_BUTTON_R1 = 0x0A;
    int GAMEPAD_BUTTON_BACK = 0x0B;
    int GAMEPAD_BUTTON_START = 0x0C;
    int GAMEPAD_BUTTON_L3 = 0x0D;
    int GAMEPAD_BUTTON_R3 = 0x0E;
    int GAMEPAD_BUTTON_L2 = 0x0F;
    int GAMEPAD_BUTTON_R2 = 0x10;
    int GAMEPAD_BUTTON_MODE = 0x11;
    int GAMEPAD_BUTTON_TURBO = 0x12;






    /**
     * Zero is the default, unremapped function.
     */
    int FUNCTION_GAMEPAD_DEFAULT = 0X00;

    /**
     * These constants are declared out of numeric order. Together, stick directions 0x01–0x08,
     * triggers 0x09–0x0A, D-pad 0x0B–0x0E and buttons 0x0F–0x18 form one contiguous range.
     */
    int FUNCTION_GAMEPAD_RT = 0X0A;
    int FUNCTION_GAMEPAD_RS_RIGHT = 0X06;
    int FUNCTION_GAMEPAD_RS_LEFT  = 0X05;
    int FUNCTION_GAMEPAD_RS_UP    = 0X07;
    int FUNCTION_GAMEPAD_RS_DOWN  = 0X08;
    int FUNCTION_GAMEPAD_LT = 0X09;
    int FUNCTION_GAMEPAD_LS_RIGHT = 0X02;
    int FUNCTION_GAMEPAD_LS_LEFT  =0X01;
    int FUNCTION_GAMEPAD_LS_UP    =0X03;
    int FUNCTION_GAMEPAD_LS_DOWN  =0X04;
    int FUNCTION_GAMEPAD_UP       =0X0B;
    int FUNCTION_GAMEPAD_RIGHT    =0X0C;
    int FUNCTION_GAMEPAD_DOWN     =0X0D;
    int FUNCTION_GAMEPAD_LEFT     =0X0E;

    int FUNCTION_GAMEPAD_A        =0X0F;
    int FUNCTION_GAMEPAD_B        =0X10;
    int FUNCTION_GAMEPAD_X        =0X11;
    int FUNCTION_GAMEPAD_Y        =0X12;
    int FUNCTION_GAMEPAD_L1       =0X13;
    int FUNCTION_GAMEPAD_R1       =0X14;
    int FUNCTION_GAMEPAD_BACK     =0X15;
    int FUNCTION_GAMEPAD_START    =0X16;
    int FUNCTION_GAMEPAD_L3       =0X17;
    int FUNCTION_GAMEPAD_R3       =0X18;

    /**
     * Diagonal stick directions continue the range at 0x19–0x20: four for the left stick, then
     * four for the right.
     */
    int FUNCTION_GAMEPAD_LS_LEFT_UP    =0X19;
    int FUNCTION_GAMEPAD_LS_RIGHT_UP   =0X1A;
    int FUNCTION_GAMEPAD_LS_LEFT_DOWN  =0X1B;
    int FUNCTION_GAMEPAD_LS_RIGHT_DOWN =0X1C;
    int FUNCTION_GAMEPAD_RS_LEFT_UP    =0X1D;
    int FUNCTION_GAMEPAD_RS_RIGHT_UP   =0X1E;
    int FUNCTION_GAMEPAD_RS_LEFT_DOWN  =0X1F;
    int FUNCTION_GAMEPAD_RS_RIGHT_DOWN =0X20;
}
