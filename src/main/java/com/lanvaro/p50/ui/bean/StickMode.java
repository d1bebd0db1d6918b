/*
 * Defines the stick layout mode codes and gives the label each side shows for a mode. In the three
 * non-default modes, each side shows either its own stick label or the d-pad label. MODE_DEFAULT
 * and any unknown code show the default label on both sides.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.R;

/**
 * 摇杆模式
 */
public class StickMode {

    /**
     * 重置
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * 左右摇杆
     */
    public static final int MODE_LEFT_RIGHT = 1;

    /**
     * 左摇杆 + dpad
     */
    public static final int MODE_LEFT_DPAD = 2;

    /**
     * 右摇杆+ dpad
     */
    public static final int MODE_DPAD_RIGHT = 3;

    /**
     * 摇杆模式数组
     */
    public static final Integer[] modeArray = new Integer[]{MODE_LEFT_RIGHT, MODE_LEFT_DPAD, MODE_DPAD_RIGHT, MODE_DEFAULT};

    /**
     * 通过code显示左摇杆文字
     */
    public static int getLeftTextByMode(int code) {
        // MODE_LEFT_DPAD keeps the left stick label. Only MODE_DPAD_RIGHT puts the d-pad on the
        // left side.
        switch (code) {
            case MODE_LEFT_RIGHT:
            case MODE_LEFT_DPAD:
                return R.string.p50_stick_action_left;
            case MODE_DPAD_RIGHT:
                return R.string.p50_stick_action_dpad;
            case MODE_DEFAULT:
            default:
                return R.string.p50_stick_action_default;
        }
    }

    /**
     * 通过code显示右摇杆文字
     */
    public static int getRightTextByMode(int code) {
        // This mirrors the left lookup: MODE_LEFT_DPAD puts the d-pad on the right, and the other
        // two non-default modes keep the right stick label.
        switch (code) {
            case MODE_LEFT_DPAD:
                return R.string.p50_stick_action_dpad;
            case MODE_LEFT_RIGHT:
            case MODE_DPAD_RIGHT:
                return R.string.p50_stick_action_right;
            case MODE_DEFAULT:
            default:
                return R.string.p50_stick_action_default;
        }
    }
}
