/*
 * Collects the constants used to talk to the V9 device: service and characteristic UUIDs, command
 * codes, mode numbers and report IDs. GamePlatform maps the modes numbered 0x01 to 0x0B to
 * platforms. The report IDs come in request and response pairs.
 */
package com.lanvaro.v9.device;

/**
 * 常量定义
 *
 */
public interface Cons_V9 {

    String UUID_CUSTOM_SERVICE = "14030001-2713-2f24-2122-f3893daed0b5";
    String UUID_CUSTOM_WRITE_CHARACTERISTIC = "14030002-2713-2f24-2122-f3893daed0b5";
    String UUID_CUSTOM_NOTIFY_CHARACTERISTIC = "14030003-2713-2f24-2122-f3893daed0b5";
    String UUID_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";

    int CMD_SWITCH_MODE = 0x01;   // 切换模式
    int CMD_UPDATE_KEYMAP = 0x02; // 更新键值
    int CMD_UPDATE_SENSITIVITY = 0x03; // 更新灵敏度
    int CMD_UPDATE_ANGLE = 0x04; // 更新 方向盘旋转角度
    int CMD_UPDATE_VIBRATE = 0x05; // 更新 震动强度
    int CMD_UPDATE_PEDAL = 0x06; // 更新 离合刹车
    int CMD_UPDATE_LEVER = 0x07; // 更新 拨片
    int CMD_RESET_PROFILE = 0x08; // 重置 配置文件

    /**
     * GamePlatform has no case for MODE_WAITING, so this mode falls into its default branches.
     */
    int MODE_WAITING = 0x00;
    int MODE_PC_DINPUT = 0x01;
    int MODE_PC_XINPUT = 0x02;
    int MODE_PS3_HID = 0x03;
    int MODE_PS3_SONY = 0x04;
    int MODE_PS4_WHEEL = 0x05;
    int MODE_PS4_GAMEPAD = 0x06;
    int MODE_XBOX_360 = 0x07;
    int MODE_XBOX_ONE_WHEEL = 0x08;
    int MODE_XBOX_ONE_GAMEPAD = 0x09;
    int MODE_ANDROID = 0x0A;
    int MODE_SWITCH_PRO = 0x0B;


    /**
     * Each response ID is its request ID with bit 0x80 set, e.g. 0x50 | 0x80 = 0xD0. This holds
     * for all five pairs below.
     */
    int REPORT_ID_READ_STATE_REQ = 0x50;   // cmd: read state
    int REPORT_ID_READ_STATE_RESP = 0xD0;  // resp: state, mode

    int REPORT_ID_READ_PROFILE_REQ = 0x51;   // cmd: read profile
    int REPORT_ID_READ_PROFILE_RESP = 0xD1;

    /**
     * DeviceProfile.pack writes the literal 0x52 as the first byte of every frame instead of using
     * this constant, so changing one does not change the other.
     */
    int REPORT_ID_WRITE_PROFILE_REQ = 0x52;   // cmd: write profile
    int REPORT_ID_WRITE_PROFILE_RESP = 0xD2;

    int REPORT_ID_EDIT_PARAMS_REQ = 0x53;   // cmd: edit params
    int REPORT_ID_EDIT_PARAMS_RESP = 0xD3;

    int REPORT_ID_TESTING_REQ = 0x54;   // cmd: testing
    int REPORT_ID_TESTING_RESP = 0xD4;

    int CMD_TESTING_ENTER = 0x01;
    int CMD_TESTING_EXIT = 0x02;
    int CMD_TESTING_DATA = 0x03;
}
