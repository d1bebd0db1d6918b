/*
 * Maps numeric game ids to display string resources, and collapses any id outside the known set to
 * GAME_OTHER. The gap between 0 and 5 has no constants, so those values fall through to the
 * defaults like any other unknown id.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.R;

public class GameGroup {

    public static final int GAME_OTHER = 0;

    public static final int GAME_ZELDA = 5;

    public static final int GAME_MHR = 6;

    public static final int GAME_ANIMAL = 7;

    public static final int GAME_SSB = 8;

    public static final int GAME_MARIO_ODYSSEY = 9;

    public static final int GAME_MASTER_1 = 10;

    public static final int GAME_MASTER_2 = 11;

    public static final int GAME_MASTER_3 = 12;

    public static final int GAME_MASTER_4 = 13;

    public static final int GAME_MASTER_5 = 14;

    public static final int GAME_MASTER_6 = 15;

    public static final int GAME_MASTER_7 = 16;

    public static final int GAME_MASTER_8 = 17;

    /**
     * Returns a string resource id rather than text. Any unlisted value, such as 3 or 18, gets
     * p50_game_other.
     */
    public static int getString(int game) {
        switch (game) {
            case GAME_ZELDA:
                return R.string.p50_game_zelda;
            case GAME_MHR:
                return R.string.p50_game_mhr;
            case GAME_ANIMAL:
                return R.string.p50_game_animal;
            case GAME_SSB:
                return R.string.p50_game_ssb;
            case GAME_MARIO_ODYSSEY:
                return R.string.p50_game_mario_odyssey;
            case GAME_MASTER_1:
                return R.string.p50_game_master_1;
            case GAME_MASTER_2:
                return R.string.p50_game_master_2;
            case GAME_MASTER_3:
                return R.string.p50_game_master_3;
            case GAME_MASTER_4:
                return R.string.p50_game_master_4;
            case GAME_MASTER_5:
                return R.string.p50_game_master_5;
            case GAME_MASTER_6:
                return R.string.p50_game_master_6;
            case GAME_MASTER_7:
                return R.string.p50_game_master_7;
            case GAME_MASTER_8:
                return R.string.p50_game_master_8;
            default:
                return R.string.p50_game_other;
        }
    }

    /**
     * Returns the id unchanged for the thirteen listed games and GAME_OTHER for anything else. For
     * example, 12 returns 12 and 3 returns 0.
     */
    public static int getLocalGameId(int game) {
        switch (game) {
            case GAME_ZELDA:
            case GAME_MHR:
            case GAME_ANIMAL:
            case GAME_SSB:
            case GAME_MARIO_ODYSSEY:
            case GAME_MASTER_1:
            case GAME_MASTER_2:
            case GAME_MASTER_3:
            case GAME_MASTER_4:
            case GAME_MASTER_5:
            case GAME_MASTER_6:
            case GAME_MASTER_7:
            case GAME_MASTER_8:
                return game;
            default:
                return GAME_OTHER;
        }
    }
}
