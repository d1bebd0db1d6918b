/*
 * Constants shared across the P50 controller code: selectors for sticks, d-pad and motors, button
 * key codes, replacement and turbo modes, and command bytes. Each basic key code is one bit, so
 * several buttons fit in one int mask, and each diagonal stick direction is the OR of two
 * direction bits. Most read commands repeat a write command with bit 0x80 added, as with macro
 * 0x01 and 0x81 or write mode 0x0F and read mode 0x8F. Battery and version have only read codes.
 */
package com.lanvaro.p50.device;

public interface Cons_P50 {
    /**
     * Stick and motor selectors reuse the same values, so 0 means left stick or left motor
     * depending on which setting it is used with.
     */
    int OBJECT_LEFT_STICK = 0;
    int OBJECT_RIGHT_STICK = 1;
    int OBJECT_DPAD = 2;
    int OBJECT_LEFT_MOTOR = 0;
    int OBJECT_RIGHT_MOTOR = 1;

    /**
     * Zero sets no bit, so a bitwise AND test can never find it in a mask.
     */
    int KEYCODE_BUTTON_DEFAULT = 0;//默认（未配置状态）
    int KEYCODE_BUTTON_A = 1 << 0x00;//A
    int KEYCODE_BUTTON_B = 1 << 0x01;//B
    int KEYCODE_BUTTON_X = 1 << 0x02;//X
    int KEYCODE_BUTTON_Y = 1 << 0x03;//Y
    int KEYCODE_BUTTON_L1 = 1 << 0x04;//LB
    int KEYCODE_BUTTON_R1 = 1 << 0x05;//RB
    int KEYCODE_BUTTON_L2 = 1 << 0x06;//LT
    int KEYCODE_BUTTON_R2 = 1 << 0x07;//RT
    int KEYCODE_BUTTON_L3 = 1 << 0x08;//LS
    int KEYCODE_BUTTON_R3 = 1 << 0x09;//RS
    int KEYCODE_BUTTON_UP = 1 << 0x0a;//D-PAD Up
    int KEYCODE_BUTTON_DOWN = 1 << 0x0b;//D-PAD Down
    int KEYCODE_BUTTON_LEFT = 1 << 0x0c;//D-PAD Left
    int KEYCODE_BUTTON_RIGHT = 1 << 0x0d;//D-PAD Right
    int KEYCODE_BUTTON_LS_UP = 1 << 0x0e;//LS Up
    int KEYCODE_BUTTON_LS_DOWN = 1 << 0x0f;//LS Down
    int KEYCODE_BUTTON_LS_LEFT = 1 << 0x10;//LS Left
    int KEYCODE_BUTTON_LS_RIGHT = 1 << 0x11;//LS Right
    int KEYCODE_BUTTON_RS_UP = 1 << 0x12;//RS Up
    int KEYCODE_BUTTON_RS_DOWN = 1 << 0x13;//RS Down
    int KEYCODE_BUTTON_RS_LEFT = 1 << 0x14;//RS Left
    int KEYCODE_BUTTON_RS_RIGHT = 1 << 0x15;//RS Right
    /**
     * Each diagonal combines two bits; for example, LS left 1<<16 plus LS up 1<<14 gives 81920.
     */
    int KEYCODE_BUTTON_LS_LEFT_UP = KEYCODE_BUTTON_LS_LEFT | KEYCODE_BUTTON_LS_UP;//LS Left+Up
    int KEYCODE_BUTTON_LS_LEFT_DOWN = KEYCODE_BUTTON_LS_LEFT | KEYCODE_BUTTON_LS_DOWN;//LS Left+Down
    int KEYCODE_BUTTON_LS_RIGHT_UP = KEYCODE_BUTTON_LS_RIGHT | KEYCODE_BUTTON_LS_UP;//LS Right+Up
    int KEYCODE_BUTTON_LS_RIGHT_DOWN = KEYCODE_BUTTON_LS_RIGHT | KEYCODE_BUTTON_LS_DOWN;//LS Right+Down
    int KEYCODE_BUTTON_RS_LEFT_UP = KEYCODE_BUTTON_RS_LEFT | KEYCODE_BUTTON_RS_UP;//RS Left+Up
    int KEYCODE_BUTTON_RS_LEFT_DOWN = KEYCODE_BUTTON_RS_LEFT | KEYCODE_BUTTON_RS_DOWN;//RS Left+Down
    int KEYCODE_BUTTON_RS_RIGHT_UP = KEYCODE_BUTTON_RS_RIGHT | KEYCODE_BUTTON_RS_UP;//RS Right+Up
    int KEYCODE_BUTTON_RS_RIGHT_DOWN = KEYCODE_BUTTON_RS_RIGHT | KEYCODE_BUTTON_RS_DOWN;//RS Right+Down
    int KEYCODE_BUTTON_PLUS = 1 << 0x16;//小键盘加号
    int KEYCODE_BUTTON_MINUS = 1 << 0x17;//小键盘减号
    /**
     * Home takes bit 0x19 and capture takes bit 0x18, so declaration order here is not bit order.
     * The highest bit used, 0x1b for M2, keeps every code positive in a 32-bit int.
     */
    int KEYCODE_BUTTON_HOME = 1 << 0x19;//小键盘Home
    int KEYCODE_BUTTON_CAP = 1 << 0x18;//小键盘截屏
    int KEYCODE_BUTTON_M1 = 1 << 0x1a;//M1
    int KEYCODE_BUTTON_M2 = 1 << 0x1b;//M2

    /**
     * Each replacement value equals the matching OBJECT_ value plus one, which leaves 0 for no
     * replacement.
     */
    int REPLACE_NONE = 0;
    int REPLACE_LEFT_STICK = 1;
    int REPLACE_RIGHT_STICK = 2;
    int REPLACE_DPAD = 3;

    int TURBO_OFF = 0;
    int TURBO_ON = 1;
    int TURBO_AUTO = 2;

    //读取
    int CMD_MACRO_READ = 0x81;
    int CMD_STICK_READ = 0x82;
    int CMD_MOTOR_READ = 0x83;
    int CMD_TURBO_READ = 0x84;
    int CMD_KEYMAP_READ = 0x85;
    int CMD_SLEEP_READ = 0x86;
    int CMD_BATTERY_READ = 0x87;
    int CMD_VERSION_READ = 0x88;
    int CMD_GYRO_READ = 0x89;

    //写入
    int CMD_MACRO_WRITE = 0x01;
    int CMD_STICK_WRITE = 0x02;
    int CMD_MOTOR_WRITE = 0x03;
    int CMD_TURBO_WRITE = 0x04;
    int CMD_KEYMAP_WRITE = 0x05;
    int CMD_SLEEP_WRITE = 0x06;
    int CMD_GYRO_WRITE = 0x09;

    int CMD_TEST_MODE = 0x0A;
    int CMD_TEST_DATA = 0x0B;

    int CMD_SAVE = 0x0C;
    int CMD_RESET = 0x0D;
    int CMD_UPDATE = 0x0E;
    int CMD_WRITE_MODE = 0x0F;
    int CMD_READ_MODE = 0x8F;

    int CMD_RECORD_MODE = 0x90;
    int CMD_RECORD_DATA = 0x91;

    int CMD_OTA_READY = 0x50;
    int CMD_OTA_SIZE = 0x51;
    int CMD_OTA_WRITE = 0x52;
    int CMD_OTA_COMPLETE = 0x53;
}
