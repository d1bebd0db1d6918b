/*
 * Two string keys for theme settings that share one package-style prefix, which keeps them apart
 * from other keys.
 */
package com.lanvaro.p20pro.app;

public interface P20ProConst {
    String SP_PRE_THEME = "com.lanvaro.device.p20pro.SP_PRE_THEME";
    String SP_THEME = "com.lanvaro.device.p20pro.SP_THEME";
}
