/*
 * Holds one constant key string, prefixed with the app's package name.
 */
package com.lanvaro.p50.app;

public interface SpKeys {
    String SP_TOKEN = "com.lanvaro.p50.SP_TOKEN";
}
