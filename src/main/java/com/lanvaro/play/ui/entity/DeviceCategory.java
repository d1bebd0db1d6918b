/*
 * Groups device model codes into four category constants and maps a category to its label string
 * resource. getCategory puts V9 and V10 under WHEEL and six pad models under GAMEPAD. Any other
 * model, including an unknown code, falls through to OTHER. getString returns the other label for
 * any value outside GAMEPAD, WHEEL and EARBUDS.
 */
package com.lanvaro.play.ui.entity;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.R;

public class DeviceCategory {
    public static final int OTHER = 0;
    public static final int GAMEPAD = 1;
    public static final int WHEEL = 2;
    public static final int EARBUDS = 3;

    public static int getCategory(int model){
        switch (model){
            case DeviceModel.MODEL_V9:
            case DeviceModel.MODEL_V10:
                return WHEEL;
            case DeviceModel.MODEL_P30:
            case DeviceModel.MODEL_P30_PRO:
            case DeviceModel.MODEL_P20:
            case DeviceModel.MODEL_P50:
            case DeviceModel.MODEL_T3:
            case DeviceModel.MODEL_P6:
                return GAMEPAD;
        }
        return OTHER;
    }

    public static int getString(int category){
        switch (category){
            case GAMEPAD:
                return R.string.play_device_category_gamepad;
            case WHEEL:
                return R.string.play_device_category_wheel;
            case EARBUDS:
                return R.string.play_device_category_earbuds;
        }
        return R.string.play_device_category_other;
    }
}
