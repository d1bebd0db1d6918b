/*
 * Supplies the string and the normal and selected icon resources for the three main tabs. Each
 * lookup switches on the tab index, and any value other than TAB_STICK or TAB_MOTOR, including
 * TAB_BUTTON itself and out-of-range indices, gets the button resources.
 */
package com.lanvaro.p20.ui.bean;

import com.lanvaro.p20.R;

public class MainTab {
    public static final int TAB_BUTTON = 0;
    public static final int TAB_STICK = 1;
    public static final int TAB_MOTOR = 2;

    public static int getString(int tab) {
        int result;
        switch (tab) {
            case TAB_STICK:
                result = R.string.p20_main_tab_stick;
                break;
            case TAB_MOTOR:
                result = R.string.p20_main_tab_motor;
                break;
            default:
                result = R.string.p20_main_tab_button;
        }
        return result;
    }

    /**
     * Uses the same switch as getString and getSelectedIcon, so a tab added to one lookup must be
     * added to the other two, or it shows button resources there.
     */
    public static int getNormalIcon(int tab) {
        int result;
        switch (tab) {
            case TAB_STICK:
                result = R.drawable.p20_ic_main_tab_stick_normal;
                break;
            case TAB_MOTOR:
                result = R.drawable.p20_ic_main_tab_motor_normal;
                break;
            default:
                result = R.drawable.p20_ic_main_tab_button_normal;
        }
        return result;
    }

    public static int getSelectedIcon(int tab) {
        int result;
        switch (tab) {
            case TAB_STICK:
                result = R.drawable.p20_ic_main_tab_stick_selected;
                break;
            case TAB_MOTOR:
                result = R.drawable.p20_ic_main_tab_motor_selected;
                break;
            default:
                result = R.drawable.p20_ic_main_tab_button_selected;
        }
        return result;
    }
}
