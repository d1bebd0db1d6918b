/*
 * Protocol constants for the P30 gamepad: the custom GATT service with its notify and write
 * characteristics, command codes, touch-type values for macros, buttons and sticks, and button and
 * stick codes. Because they are interface fields, every value is implicitly public static final.
 */
package com.lanvaro.p30.device;

/**
 * P30手柄静态常量
 */
public interface Cons_P30 {
    //服务UUID
    String UUID_CUSTOM_SERVICE = "00008080-0000-1000-8000-00805f9b34fb";
    //通知消息UUID
    String UUID_CUSTOM_NOTIFY_CHARACTERISTIC = "00008081-0000-1000-8000-00805f9b34fb";
    //写入UUID
    String UUID_CUSTOM_WRITE_CHARACTERISTIC = "00008082-0000-1000-8000-00805f9b34fb";

    int CMD_READ_VERSION = 0x20;
    int CMD_READ_MODE = 0x21;
    int CMD_WRITE_SCREEN = 0x22;
    int CMD_TOUCH_ENABLE = 0x26;
    int CMD_CLEAR_TOUCH = 0x27;
    int CMD_OTA_START = 0x28;
    int CMD_OTA_DATA = 0x29;
    int CMD_SWITCH_MODE = 0x3f;
    int CMD_NOTIFY_GAMEPAD = 0x81;
    int CMD_WRITE_GAMEPAD_BUTTON_TOUCH = 0x93;
    int CMD_WRITE_GAMEPAD_STICK_TOUCH = 0x95;
    int CMD_WRITE_GAMEPAD_AIM_ASSISTANT = 0x96;
    int CMD_WRITE_GAMEPAD_MACRO_TOUCH = 0x97;

    int CMD_SAVE_FLASH = 0xfe;

    /**
     * Macro types 0x01 to 0x0c share their values and name suffixes with the BUTTON_TOUCH_TYPE
     * constants below. Only the macro set has CLEAR at 0x00, and only the button set continues
     * past 0x0c.
     */
    int MACRO_TOUCH_TYPE_CLEAR = 0x00;
    int MACRO_TOUCH_TYPE_GENERAL = 0x01;
    int MACRO_TOUCH_TYPE_NONE = 0x02;
    int MACRO_TOUCH_TYPE_WITH_STICK_AXIAL = 0x03;
    int MACRO_TOUCH_TYPE_WITH_STICK_MOVE = 0x04;
    int MACRO_TOUCH_TYPE_WITH_AUTO_UP_MOVE = 0x05;
    int MACRO_TOUCH_TYPE_WITH_AUTO_RIGHT_UP_MOVE = 0x06;
    int MACRO_TOUCH_TYPE_WITH_AUTO_RIGHT_MOVE = 0x07;
    int MACRO_TOUCH_TYPE_WITH_AUTO_RIGHT_DOWN_MOVE = 0x08;
    int MACRO_TOUCH_TYPE_WITH_AUTO_DOWN_MOVE = 0x09;
    int MACRO_TOUCH_TYPE_WITH_AUTO_LEFT_DOWN_MOVE = 0x0a;
    int MACRO_TOUCH_TYPE_WITH_AUTO_LEFT_MOVE = 0x0b;
    int MACRO_TOUCH_TYPE_WITH_AUTO_LEFT_UP_MOVE = 0x0c;

    /**
     * Button codes run without gaps from 0x01 to 0x21, that is 1 to 33, which is the range
     * ConsHelper.getButtonString turns into strings. The upper-case 0X prefix is the same hex
     * literal as 0x.
     */
    int CODE_A = 0x01;
    int CODE_B = 0x02;
    int CODE_X = 0x03;
    int CODE_Y = 0X04;
    int CODE_UP = 0X05;
    int CODE_RIGHT = 0X06;
    int CODE_DOWN = 0X07;
    int CODE_LEFT = 0X08;
    int CODE_L1 = 0X09;
    int CODE_R1 = 0X0a;
    int CODE_L2 = 0X0b;
    int CODE_R2 = 0X0c;
    int CODE_SELECT = 0X0d;
    int CODE_START = 0X0e;
    int CODE_HOME = 0X0f;
    int CODE_LSB = 0x10;
    int CODE_RSB = 0x11;
    int CODE_L1_A = 0x12;
    int CODE_L1_B = 0x13;
    int CODE_L1_X = 0x14;
    int CODE_L1_Y = 0x15;
    int CODE_R1_A = 0x16;
    int CODE_R1_B = 0x17;
    int CODE_R1_X = 0x18;
    int CODE_R1_Y = 0x19;
    int CODE_L2_A = 0x1A;
    int CODE_L2_B = 0x1B;
    int CODE_L2_X = 0x1C;
    int CODE_L2_Y = 0x1D;
    int CODE_R2_A = 0x1E;
    int CODE_R2_B = 0x1F;
    int CODE_R2_X = 0x20;
    int CODE_R2_Y = 0x21;

    //类型下Action
    int STICK_TOUCH_TYPE_AXIAL = 0x01;
    /**
     * Stick touch types are numbered on their own, so a value's meaning depends on context: 0x01
     * is AXIAL here but GENERAL among the button types.
     */
    int STICK_TOUCH_TYPE_MOVE = 0x02;
    int STICK_TOUCH_TYPE_DIRECTIVITY = 0x03;
    int STICK_TOUCH_TYPE_FIXED = 0x04;
    int STICK_TOUCH_TYPE_REVERSE = 0x05;
    int STICK_TOUCH_TYPE_EYE_VIEW = 0x06;

    int BUTTON_TOUCH_TYPE_GENERAL = 0x01;
    int BUTTON_TOUCH_TYPE_NONE = 0x02;
    int BUTTON_TOUCH_TYPE_WITH_STICK_AXIAL = 0x03;
    int BUTTON_TOUCH_TYPE_WITH_STICK_MOVE = 0x04;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_UP_MOVE = 0x05;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_RIGHT_UP_MOVE = 0x06;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_RIGHT_MOVE = 0x07;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_RIGHT_DOWN_MOVE = 0x08;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_DOWN_MOVE = 0x09;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_LEFT_DOWN_MOVE = 0x0a;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_LEFT_MOVE = 0x0b;
    int BUTTON_TOUCH_TYPE_WITH_AUTO_LEFT_UP_MOVE = 0x0c;
    int BUTTON_TOUCH_TYPE_MOUSE_MODE = 0x0d;
    int BUTTON_TOUCH_TYPE_SMART_STICK = 0x0e;
    int BUTTON_TOUCH_TYPE_FLOATING_WINDOW = 0x0f;
    /**
     * 0x10 equals 16, the type value that ButtonTouch.aimSpeed is tied to.
     */
    int BUTTON_TOUCH_TYPE_AIM_ASSISTANT = 0x10;
    int BUTTON_TOUCH_TYPE_WITH_STICK_EYE_VIEW = 0x11;

    //摇杆code
    int LEFT_STICK = 0x01;
    /**
     * These are the same values 1 and 2 that ConsHelper.getStickString accepts.
     */
    int RIGHT_STICK = 0x02;
}
