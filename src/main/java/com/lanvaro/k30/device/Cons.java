/*
 * Device constants: the standard Bluetooth GATT UUIDs for the Battery service, its battery level
 * characteristic and the client configuration descriptor, plus working-mode codes.
 */
package com.lanvaro.k30.device;

public interface Cons {
    String UUID_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";
    String UUID_BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";
    String UUID_BATTERY_INFO = "00002a19-0000-1000-8000-00805f9b34fb";


    //设备工作模式
    int MODE_ANDROID = 1;       //Android
    int MODE_IOS = 2;           //iOS
    int MODE_HID = 3;           //HID无线
    int MODE_CONSOLE = 4;       //主机模式
    int MODE_OTA = 255;         //OTA升级模式
}
