/*
 * Holds one key's turbo setting; mode takes one of the three MODE_ constants and starts at
 * MODE_OFF, with level 0.
 */
package com.lanvaro.p20.device;

public class TurboConfig {

    public static final int MODE_OFF = 0;
    public static final int MODE_TURBO = 1;
    public static final int MODE_AUTO = 2;

    public int code;
    public int mode = MODE_OFF;
    public int level = 0;

    public TurboConfig(int code) {
        this.code = code;
    }
}
