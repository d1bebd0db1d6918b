/*
 * Names the stored language codes 1 to 3 and maps a code to the string resource id of its display
 * name.
 */
package com.lanvaro.common.ui.entity;

import com.lanvaro.common.R;

/**
 * The language values stored under "com.lanvaro.common.SP_LANGUAGE" (as ImmersiveActivity reads
 * them) and their names.
 */
public class LanguageItem {

    public static final int CHINESE = 1;
    public static final int JAPANESE = 2;
    public static final int ENGLISH = 3;

    public static int getString(int language) {
        switch (language) {
            case CHINESE:
                return R.string.common_language_chinese;
            case JAPANESE:
                return R.string.common_language_japanese;
            case ENGLISH:
                return R.string.common_language_english;
            // Any other code, such as 0, shows the system-language name.
            default:
                return R.string.common_language_system;
        }
    }
}
