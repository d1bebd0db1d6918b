/*
 * One macro step: a key code with its duration and interval values.
 */
package com.lanvaro.p20.ui.bean;

public class MacroItem {
    public int code;
    public int duration;
    public int interval;

    public MacroItem(int code) {
        this.code = code;
    }
}
