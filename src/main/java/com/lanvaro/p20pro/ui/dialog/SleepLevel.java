/*
 * Defines which sleep levels can be picked and the string resource that labels each.
 */
package com.lanvaro.p20pro.ui.dialog;

import com.lanvaro.p20pro.R;

/**
 * Sleep levels offered by P20ProSleepDialog and their labels.
 */
public class SleepLevel {

    /**
     * The order here is the wheel order in P20ProSleepDialog.
     */
    public static final int[] levels = {0, 1, 2, 3};

    public static int getString(int level) {
        switch (level) {
            case 1:
                return R.string.p20_pro_sleep_level_1;
            case 2:
                return R.string.p20_pro_sleep_level_2;
            case 3:
                return R.string.p20_pro_sleep_level_3;
            default:
                // Level 0 and any value not listed get the level-0 label.
                return R.string.p20_pro_sleep_level_0;
        }
    }
}
