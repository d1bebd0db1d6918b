/*
 * One timed press or release of a key on a macro timeline. MacroParser uses these events to
 * convert between step lists and packets. toString gives a Chinese sentence stating the
 * millisecond time, the button label and whether it was pressed or released.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.device.KeyHelper;

public class MacroAction {
    public static final int ACTION_UP = 0;
    public static final int ACTION_DOWN = 1;

    public int code;
    public int time;
    public int action;

    public MacroAction(int code, int time, int action) {
        this.code = code;
        this.time = time;
        this.action = action;
    }

    @Override
    public String toString() {
        return "在第" + time  + "毫秒按键" + KeyHelper.getButtonTextByCode(code) + "被" + (action == ACTION_DOWN ? "按下" : "抬起");
    }
}
