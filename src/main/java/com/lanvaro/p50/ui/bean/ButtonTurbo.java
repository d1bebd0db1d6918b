/*
 * Turbo setting for one button: the button code plus the mode and level bytes that GameProfile
 * serializes.
 */
package com.lanvaro.p50.ui.bean;

public class ButtonTurbo {
    public int code;
    public int mode;
    public int level;
}
