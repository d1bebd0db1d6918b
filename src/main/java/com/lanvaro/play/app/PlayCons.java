/*
 * Holds a single shared String constant, SP_TOKEN.
 */
package com.lanvaro.play.app;

public interface PlayCons {

    String SP_TOKEN = "com.lanvaro.play.SP_TOKEN";

}
