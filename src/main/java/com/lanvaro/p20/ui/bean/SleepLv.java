/*
 * Maps a sleep level to its label string resource; lvArray lists levels 0 to 3, and getTextByLevel
 * sends any other value, such as 7 or -1, to the level 0 label.
 */
package com.lanvaro.p20.ui.bean;

import com.lanvaro.p20.R;

/**
 * Sleep levels of the pad. SleepDialog reports the picker index and P20SettingActivity writes it as
 * the level, so each level equals its index here.
 */
public class SleepLv {

    public static final int[] lvArray = {0, 1, 2, 3};

    public static int getTextByLevel(int level) {
        switch (level) {
            case 1:
                return R.string.p20_sleep_lv_1;
            case 2:
                return R.string.p20_sleep_lv_2;
            case 3:
                return R.string.p20_sleep_lv_3;
            default:
                return R.string.p20_sleep_lv_0;
        }
    }
}
