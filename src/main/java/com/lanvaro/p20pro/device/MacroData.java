/*
 * Holds one macro step as five public ints, with no value checks.
 */
package com.lanvaro.p20pro.device;

public class MacroData {

    public int index;
    public int delay;
    public int code;
    public int duration;
    public int object;
}
