package com.lanvaro.play.ui.entity;

import com.lanvaro.play.R;

public class DeviceCategory {
    public static final int OTHER = 0;
    public static final int GAMEPAD = 1;
    public static final int WHEEL = 2;
    public static final int EARBUDS = 3;

    /**
     * Model values not listed here map to OTHER. This method never returns EARBUDS, which is
     * reachable only through getString.
     */
    public static int getCategory(int model){
        switch (model){
            case 6:
            case 11:
                return WHEEL;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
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
        // Any category other than GAMEPAD, WHEEL or EARBUDS uses the "other" label.
        return R.string.play_device_category_other;
    }
}
