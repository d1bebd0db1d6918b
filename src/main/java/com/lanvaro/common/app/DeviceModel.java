/*
 * Maps a device's advertised name to a model code, and maps model codes to a category and an
 * upgrade number. isSupportDevice checks a name against a prefix list. getModelByName tests
 * prefixes and exact names in a fixed order. getCategoryByModel and getUpgradeVersion then switch
 * on the resulting code. Every member is static, and the only array is private and never written
 * after initialisation.
 */
package com.lanvaro.common.app;

import android.text.TextUtils;

public class DeviceModel {
    public static final int CATEGORY_UNKNOWN = -1;
    public static final int CATEGORY_KEYBOARD = 1;
    public static final int CATEGORY_GAMEPAD = 2;
    public static final int CATEGORY_CONVERTER = 3;
    public static final int CATEGORY_WHEEL = 4;

    /**
     * Model codes are not contiguous (there is no 4 or 13, and 14, 15 and 28 appear out of order),
     * so don't use them as array indexes.
     */
    public static final int MODEL_UNKNOWN = 0;
    public static final int MODEL_K30 = 1;
    public static final int MODEL_K6 = 2;
    public static final int MODEL_P30 = 3;
    public static final int MODEL_K5 = 5;
    public static final int MODEL_V9 = 6;
    public static final int MODEL_P30_PRO = 7;
    public static final int MODEL_P20 = 8;
    public static final int MODEL_P50 = 9;

    public static final int MODEL_P50L = 15;
    public static final int MODEL_P50S = 28;
    public static final int MODEL_P20_PRO = 14;

    public static final int MODEL_T3 = 10;
    public static final int MODEL_V10 = 11;
    public static final int MODEL_P6 = 12;

    /**
     * Order here does not change the result, because the first prefix that matches returns true.
     */
    private static final String[] devices = new String[]{"PXN K6","PXN-K30", "PXN-P30S", "PXN-P30PRO", "PXN-K5", "PXN-V9", "PXN-T3", "PXN-P20", "PXN-P50", "PXN-P6"};


    public static boolean isSupportDevice(String name) {
        // A null or empty name returns false before any prefix test.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (String s : devices) {
            if (name.startsWith(s)) {
                return true;
            }
        }
        // A name that matches no prefix is still supported only when it equals this one exact
        // string.
        return name.equals("PXN-P30u");
    }

    public static int getModelByName(String name) {
        if(TextUtils.isEmpty(name))
            return MODEL_UNKNOWN;

        if (name.startsWith("PXN-K30")) {
            return MODEL_K30;
        }

        if (name.startsWith("PXN K6")) {
            return MODEL_K6;
        }

        if (name.startsWith("PXN-K5")) {
            return MODEL_K5;
        }

        // The longer P30PRO prefix must be tested before the P30 prefix. In the reverse order,
        // every P30PRO name would return MODEL_P30.
        if (name.startsWith("PXN-P30PRO")) {
            return MODEL_P30_PRO;
        }

        if (name.startsWith("PXN-P30")) {
            return MODEL_P30;
        }

        // From here on the checks are exact matches, some case-insensitive, so a name carrying
        // extra characters after these strings falls through to MODEL_UNKNOWN.
        if (name.equals("PXN-V9")) {
            return MODEL_V9;
        }
        if (name.equalsIgnoreCase("PXN-P50")||name.equalsIgnoreCase("PXN-9609")) {
            return MODEL_P50;
        }
        if (name.equalsIgnoreCase("PXN-P50L")) {
            return MODEL_P50L;
        }
        if (name.equalsIgnoreCase("PXN-P50S")) {
            return MODEL_P50S;
        }
        // Two different exact names both map to MODEL_P20, just as two names map to MODEL_P50
        // above.
        if (name.equals("PXN-P20a")||name.equals("PXNTOOL")) {
            return MODEL_P20;
        }
        if (name.equals("PXN-T3")) {
            return MODEL_T3;
        }

        if (name.equals("PXN-P6a")) {
            return MODEL_P6;
        }

        if (name.equals("gh bletest ")||name.equalsIgnoreCase("PXN-P20PRO ble")) {
            return MODEL_P20_PRO;
        }

        return MODEL_UNKNOWN;
    }

    /**
     * Only K30, K6, K5, P30, P30_PRO and V9 get a category. Every other code, including P50, P20,
     * T3 and MODEL_UNKNOWN, gives CATEGORY_UNKNOWN.
     */
    public static int getCategoryByModel(int model){
        switch (model){
            case MODEL_K30:
            case MODEL_K6:
                return CATEGORY_KEYBOARD;
            case MODEL_P30:
            case MODEL_P30_PRO:
                return CATEGORY_GAMEPAD;
            case MODEL_V9:
                return CATEGORY_WHEEL;
            case MODEL_K5:
                return CATEGORY_KEYBOARD;
            default:
                return CATEGORY_UNKNOWN;
        }
    }
    /**
     * Only K6, K5 and T3 yield a non-zero value (8, 17 and 99). Every other code returns 0; for
     * example, MODEL_P30 gives 0.
     */
    public static int getUpgradeVersion(int model) {
        switch (model){
            case DeviceModel.MODEL_K6:
                return 8;
            case DeviceModel.MODEL_K5:
                return 17;
            case DeviceModel.MODEL_T3:
                return 99;
            default:
                return 0;
        }
    }
}
