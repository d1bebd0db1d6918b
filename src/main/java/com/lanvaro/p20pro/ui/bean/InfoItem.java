/*
 * Maps a settings row number to its label resource and tells whether tapping that row does
 * anything.
 */
package com.lanvaro.p20pro.ui.bean;

import com.lanvaro.p20pro.R;

/**
 * Rows of the settings list: 1 app version, 2 Android version, 3 phone model, 4 firmware version,
 * 5 sleep level. Only firmware and sleep act on a tap.
 */
public class InfoItem {

    /**
     * Returns a string resource id, not text, so it still has to be resolved through a Context.
     */
    public static int getString(int item) {
        switch (item) {
            case 1:
                return R.string.p20_pro_info_app_version;
            case 2:
                return R.string.p20_pro_info_android_version;
            case 3:
                return R.string.p20_pro_info_phone_model;
            case 4:
                return R.string.p20_pro_info_firmware;
            // Any number other than 1–4, 5 included, falls through to the sleep label.
            default:
                return R.string.p20_pro_info_sleep;
        }
    }

    public static boolean getClickable(int item) {
        return item == 4 || item == 5;
    }
}
