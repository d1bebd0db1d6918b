/*
 * Maps each of the three main-page tab codes to its label string and to its normal and selected
 * icon drawables, used when switching tabs. All three lookups follow one rule: any code other than
 * TAB_STICK or TAB_MOTOR, including TAB_BUTTON and unknown values, falls back to the button
 * resources.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.R;

/**
 * 主页中切换的tab
 */
public class MainTab {

    /**
     * 按键
     */
    public static final int TAB_BUTTON = 0;

    /**
     * 摇杆
     */
    public static final int TAB_STICK = 1;

    /**
     * 马达
     */
    public static final int TAB_MOTOR = 2;

    /**
     * Returns a string resource id, not text, so callers must resolve it through a Context.
     */
    public static int getString(int tabCode) {
        switch (tabCode) {
            case TAB_STICK:
                return R.string.p50_main_tab_stick;
            case TAB_MOTOR:
                return R.string.p50_main_tab_motor;
            case TAB_BUTTON:
            default:
                return R.string.p50_main_tab_button;
        }
    }

    public static int getNormalIcon(int tabCode) {
        switch (tabCode) {
            case TAB_STICK:
                return R.drawable.p50_ic_main_tab_stick_normal;
            case TAB_MOTOR:
                return R.drawable.p50_ic_main_tab_motor_normal;
            case TAB_BUTTON:
            default:
                return R.drawable.p50_ic_main_tab_button_normal;
        }
    }

    /**
     * Pairs with getNormalIcon, so the same code always picks matching normal and selected
     * drawables.
     */
    public static int getSelectedIcon(int tabCode) {
        switch (tabCode) {
            case TAB_STICK:
                return R.drawable.p50_ic_main_tab_stick_selected;
            case TAB_MOTOR:
                return R.drawable.p50_ic_main_tab_motor_selected;
            case TAB_BUTTON:
            default:
                return R.drawable.p50_ic_main_tab_button_selected;
        }
    }
}
