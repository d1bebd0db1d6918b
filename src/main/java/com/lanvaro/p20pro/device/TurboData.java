/*
 * Holds three public ints, code, level and mode, with no validation.
 */
package com.lanvaro.p20pro.device;

public class TurboData {

    public int code;
    public int level;
    public int mode;
}
