/*
 * One macro step: the key code, how long it is held, and the delay from this press to the next
 * step's press, both in milliseconds.
 */
package com.lanvaro.p50.ui.bean;

public class MacroItem {
    public int keyCode;
    public int duration;
    public int interval;
}
