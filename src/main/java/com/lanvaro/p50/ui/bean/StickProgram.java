/*
 * Holds one direction's mapping: the target direction, its replacement and two levels.
 */
package com.lanvaro.p50.ui.bean;

/**
 * 方向程序
 */
public class StickProgram {

    /**
     * 目标方向
     */
    public int object;

    /**
     * 映射方向
     */
    public int replace;

    /**
     * 死区
     */
    public int deadLv;

    /**
     * 合区
     */
    public int boundLv;


    public StickProgram() {

    }

    /**
     * reset() gives replace 0, deadLv 0 and boundLv 100. The no-arg constructor skips it, which
     * leaves boundLv at 0.
     */
    public StickProgram(int object) {
        this.object = object;
        reset();
    }

    public void reset() {
        replace = 0;
        deadLv = 0;
        boundLv = 100;
    }
}
