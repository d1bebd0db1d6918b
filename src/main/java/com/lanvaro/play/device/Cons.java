/*
 * Shared constants: integer codes for the device operating modes, and full 128-bit Bluetooth UUID
 * strings for a battery service, a characteristic and a descriptor.
 */
package com.lanvaro.play.device;

/**
 * 设备模式与蓝牙 UUID 常量
 */
public interface Cons {
    // 安卓模式
    int MODE_ANDROID = 1;
    int MODE_IOS = 2;
    int MODE_HID = 3;
    int MODE_CONSOLE = 4;
    int MODE_OTA = 0xff;

    String UUID_BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";

    String UUID_BATTERY_INFO = "00002a19-0000-1000-8000-00805f9b34fb";

    String UUID_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";
}
