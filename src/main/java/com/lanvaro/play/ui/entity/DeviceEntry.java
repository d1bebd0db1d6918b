/*
 * Maps an entry number to its label, its English label and its icon resource. All three lookups
 * switch over the same four constants, so a new entry needs a case in each to keep label and icon
 * in step.
 */
package com.lanvaro.play.ui.entity;

import com.lanvaro.play.R;

/**
 * The entries of the connected-device page: 1 FAQ, 2 key mapping, 3 manual, 4 firmware.
 */
public class DeviceEntry {
    public static final int FAQ = 1;
    public static final int MAPPING = 2;
    public static final int BOOK = 3;
    public static final int FIRMWARE = 4;

    /**
     * Any number other than 1, 2 or 3 falls to the default, so 4, and also 0 or 9, gets the
     * firmware string.
     */
    public static int getString(int entry) {
        switch (entry) {
            case FAQ:
                return R.string.play_entry_faq;
            case MAPPING:
                return R.string.play_entry_mapping;
            case BOOK:
                return R.string.play_entry_book;
            default:
                return R.string.play_entry_firmware;
        }
    }

    /**
     * The same numbering mapped onto the _en resources; for example, MAPPING (2) gives
     * play_entry_mapping_en.
     */
    public static int getEnString(int entry) {
        switch (entry) {
            case FAQ:
                return R.string.play_entry_faq_en;
            case MAPPING:
                return R.string.play_entry_mapping_en;
            case BOOK:
                return R.string.play_entry_book_en;
            default:
                return R.string.play_entry_firmware_en;
        }
    }

    /**
     * Again only 1 to 3 have their own icon, and every other number shows the firmware icon.
     */
    public static int getDrawable(int entry) {
        switch (entry) {
            case FAQ:
                return R.drawable.play_ic_entry_faq;
            case MAPPING:
                return R.drawable.play_ic_entry_mapping;
            case BOOK:
                return R.drawable.play_ic_entry_book;
            default:
                return R.drawable.play_ic_entry_firmware;
        }
    }
}
