/*
 * Defines integer codes for the settings list entries and maps each code to the string resource id
 * of its title. Codes run from 0 to 6. getString returns the mobile-model title for MOBILE_MODEL
 * and for any code outside that range, so an unknown code still shows a label instead of failing.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.R;

/**
 * 设置选项
 */
public class SettingItem {

    /**
     * 手机型号
     */
    public static final int MOBILE_MODEL = 0;

    /**
     * APP版本
     */
    public static final int APP_VERSION = 1;

    /**
     * 系统版本
     */
    public static final int SYSTEM_VERSION = 2;

    /**
     * 固件版本
     */
    public static final int FIRMWARE_VERSION = 3;

    /**
     * 游戏手柄休眠时间
     */
    public static final int GAMEPAD_OUT_TIME = 4;

    /**
     * 游戏手柄陀螺仪校准
     */
    public static final int GAMEPAD_CALIBRATION = 5;

    /**
     * 新手教程
     */
    public static final int TUTORIAL = 6;

    /**
     * Returns a resource id; for example code 4 yields the sleep-time title.
     */
    public static int getString(int code) {
        switch (code) {
            case APP_VERSION:
                return R.string.p50_setting_app_version;
            case SYSTEM_VERSION:
                return R.string.p50_setting_system_version;
            case FIRMWARE_VERSION:
                return R.string.p50_setting_firmware_version;
            case GAMEPAD_OUT_TIME:
                return R.string.p50_setting_sleep_time;
            case GAMEPAD_CALIBRATION:
                return R.string.p50_setting_adjust_gyro;
            case TUTORIAL:
                return R.string.p50_setting_tutorial;
            default:
                return R.string.p50_setting_mobile_model;
        }
    }
}
