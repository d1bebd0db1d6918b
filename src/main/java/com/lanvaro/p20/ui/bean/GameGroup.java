/*
 * Maps game ids to the three local game groups and each group to its display string resource; any
 * unmatched value falls to GAME_OTHER, and getString likewise shows the other-game text for
 * unknown groups.
 */
package com.lanvaro.p20.ui.bean;

import com.lanvaro.p20.R;

public class GameGroup {
    public static final int GAME_ZELDA = 1;
    public static final int GAME_MHR = 2;
    public static final int GAME_OTHER = 3;

    public static int getString(int game) {
        int result;
        switch (game) {
            case GAME_ZELDA:
                result = R.string.p20_game_zelda;
                break;
            case GAME_MHR:
                result = R.string.p20_game_mhr;
                break;
            default:
                result = R.string.p20_game_other;
                break;
        }
        return result;
    }

    /**
     * Converts an external id: 5 gives GAME_ZELDA, 6 gives GAME_MHR, and everything else gives
     * GAME_OTHER.
     */
    public static int getLocalGameId(int gameId) {
        int result;
        switch (gameId) {
            case 5:
                result = GAME_ZELDA;
                break;
            case 6:
                result = GAME_MHR;
                break;
            default:
                result = GAME_OTHER;
        }
        return result;
    }
}
