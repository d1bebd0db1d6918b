/*
 * Holds shared settings keys, fixed identifiers and six preset lists of CommProperty entries for
 * the touch-mapping screens. The interface has no methods, so every field is implicitly public,
 * static and final and is read as Constants.NAME or through an implementing class. The six lists
 * are filled once, when the interface is initialised, and the macro lists repeat the numbering of
 * the plain lists with a first constructor argument of 2 instead of 0.
 */
package com.lanvaro.p30.device;

import com.lanvaro.p30.ui.bean.CommProperty;

import java.util.ArrayList;
import java.util.List;

public interface Constants {
    int TUIKIT_APPID = 0;
    String CACHE_TOKEN = "";
    String CACHE_USER_INFO = "";
    String CACHE_QINIU_TOKEN = "";
    /**
     * One of the few keys here with a literal name, so code that reads and writes through it sees
     * the same stored data across app runs.
     */
    String SP_NAME = "pxn_bbs_shared_preference";

    String SP_TOKEN = "";
    String SP_USER_INFO = "";

    String SP_V9_DATA_INIT = "";
    String SP_DAILY_PUSH_TIME = "";
    /**
     * Stored as two separate keys, so a saved position needs both X and Y to be read back.
     */
    String SP_OVERLAY_ICON_Y = "com.lanvaro.tool.SP_OVERLAY_ICON_Y";
    String SP_OVERLAY_ICON_X = "com.lanvaro.tool.SP_OVERLAY_ICON_X";
    String SP_FIRST_CONFIG = "";
    String SP_FIRST_CONFIG_P30 = "";
    String SP_POLICY = "";
    String SP_MOBILE = "";
    String SP_ADVERT_PAGE = "";
    String SP_ADVERT_ID = "";
    String SP_SEARCH_HISTORY = "";


    String BUNDLE_KEY_USER_ID = "";
    String BUNDLE_KEY_PROFILE_BEAN = "com.lanvaro.bbs.BUNDLE_KEY_PROFILE_BEAN";

    String IMAGE_HOST = "";
    String QQ_APPID = "";
    String QQ_APPKEY = "";
    String WX_APPID = "";
    String WX_SECRET = "";
    String ADVERT_FILE_NAME = "advert.png";
    String DB_NAME = "";

    /**
     * Built by double-brace initialisation, an anonymous ArrayList subclass whose instance block
     * runs once. The reference is final but the list stays mutable and is shared by every reader,
     * so an add or remove changes it for all callers. It holds 14 entries.
     */
    List<CommProperty> BASE_BUTTONS = new ArrayList<CommProperty>() {
        {
            // These are the only two entries in any list with first argument 1, and their second
            // arguments are negative.
            add(new CommProperty(1, -1));
            add(new CommProperty(1, -2));

            // Twelve entries follow with first argument 0 and second arguments 1 through 12.
            add(new CommProperty(0, 1));
            add(new CommProperty(0, 2));
            add(new CommProperty(0, 3));
            add(new CommProperty(0, 4));
            add(new CommProperty(0, 5));
            add(new CommProperty(0, 6));
            add(new CommProperty(0, 7));
            add(new CommProperty(0, 8));
            add(new CommProperty(0, 9));
            add(new CommProperty(0, 10));
            add(new CommProperty(0, 11));
            add(new CommProperty(0, 12));
        }
    };

    /**
     * Three entries with second arguments 15 to 17, picking up after the base range.
     */
    List<CommProperty> EXTRA_BUTTONS = new ArrayList<CommProperty>() {
        {
            add(new CommProperty(0, 15));
            add(new CommProperty(0, 16));
            add(new CommProperty(0, 17));
        }
    };

    /**
     * Sixteen entries with second arguments 18 through 33.
     */
    List<CommProperty> GROUP_BUTTONS = new ArrayList<CommProperty>() {
        {
            add(new CommProperty(0, 18));
            add(new CommProperty(0, 19));
            add(new CommProperty(0, 20));
            add(new CommProperty(0, 21));
            add(new CommProperty(0, 22));
            add(new CommProperty(0, 23));
            add(new CommProperty(0, 24));
            add(new CommProperty(0, 25));
            add(new CommProperty(0, 26));
            add(new CommProperty(0, 27));
            add(new CommProperty(0, 28));
            add(new CommProperty(0, 29));
            add(new CommProperty(0, 30));
            add(new CommProperty(0, 31));
            add(new CommProperty(0, 32));
            add(new CommProperty(0, 33));
        }
    };

    /**
     * Same second arguments 1 to 12 as the plain base entries but with first argument 2, and
     * without the two negative entries.
     */
    List<CommProperty> MACRO_BASE_BUTTONS = new ArrayList<CommProperty>() {
        {
            add(new CommProperty(2, 1));
            add(new CommProperty(2, 2));
            add(new CommProperty(2, 3));
            add(new CommProperty(2, 4));
            add(new CommProperty(2, 5));
            add(new CommProperty(2, 6));
            add(new CommProperty(2, 7));
            add(new CommProperty(2, 8));
            add(new CommProperty(2, 9));
            add(new CommProperty(2, 10));
            add(new CommProperty(2, 11));
            add(new CommProperty(2, 12));
        }
    };

    /**
     * Five entries, 13 to 17, so this range starts two lower than EXTRA_BUTTONS.
     */
    List<CommProperty> MACRO_EXTRA_BUTTONS = new ArrayList<CommProperty>() {
        {
            add(new CommProperty(2, 13));
            add(new CommProperty(2, 14));
            add(new CommProperty(2, 15));
            add(new CommProperty(2, 16));
            add(new CommProperty(2, 17));
        }
    };

    /**
     * Sixteen entries, 18 to 33, matching GROUP_BUTTONS one for one apart from the first argument.
     */
    List<CommProperty> MACRO_GROUP_BUTTONS = new ArrayList<CommProperty>() {
        {
            add(new CommProperty(2, 18));
            add(new CommProperty(2, 19));
            add(new CommProperty(2, 20));
            add(new CommProperty(2, 21));
            add(new CommProperty(2, 22));
            add(new CommProperty(2, 23));
            add(new CommProperty(2, 24));
            add(new CommProperty(2, 25));
            add(new CommProperty(2, 26));
            add(new CommProperty(2, 27));
            add(new CommProperty(2, 28));
            add(new CommProperty(2, 29));
            add(new CommProperty(2, 30));
            add(new CommProperty(2, 31));
            add(new CommProperty(2, 32));
            add(new CommProperty(2, 33));
        }
    };

}
