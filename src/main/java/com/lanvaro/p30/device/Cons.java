/*
 * Shared Bluetooth constants: the standard GATT battery service, battery level and client
 * configuration UUIDs, plus the device mode codes.
 */
package com.lanvaro.p30.device;

public interface Cons {
    String UUID_BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";
    String UUID_BATTERY_INFO = "00002a19-0000-1000-8000-00805f9b34fb";
    String UUID_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";

    int MODE_ANDROID = 0x01;
    int MODE_IOS = 0x02;
    int MODE_HID = 0x03;
    int MODE_CONSOLE = 0x04;
    int MODE_OTA = 0xff;
}
