/*
 * Pairs the sleep levels 0 to 3 with their label strings: lvArray lists the levels and
 * getTextByLevel returns the label resource for one. Any level other than 1, 2 or 3, whether
 * negative or too large, gets the level-0 label.
 */
package com.lanvaro.p50.ui.bean;

import androidx.annotation.StringRes;

import com.lanvaro.p50.R;

/**
 * Sleep levels offered by the settings screens. SleepDialog reports the picker index and the
 * settings screens write it as the level, so level i sits at index i.
 */
public class SleepLv {

    public static final int[] lvArray = {0, 1, 2, 3};

    @StringRes
    public static int getTextByLevel(int level) {
        switch (level) {
            case 1:
                return R.string.p50_sleep_lv_1;
            case 2:
                return R.string.p50_sleep_lv_2;
            case 3:
                return R.string.p50_sleep_lv_3;
            default:
                return R.string.p50_sleep_lv_0;
        }
    }
}
