/*
 * Base class of the touch elements. type and code are fixed by the constructor and have no
 * setters, while x and y start at 0 and are changed only through their setters. Being
 * Serializable, these fields are written along with any subclass.
 */
package com.lanvaro.p30.ui.bean;

import java.io.Serializable;

/**
 * Common part of every touch element: its type (see {@link Type}), its key code and its position
 * (the body centre, in screen pixels).
 */
public class CommProperty implements Serializable {
    private int type;
    private int code;
    private int x;
    private int y;

    public CommProperty(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
