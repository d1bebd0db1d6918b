/*
 * Mutable holder of a key code and the two extra touch points it adds; the first point is not
 * stored here and all values are kept as given.
 */
package com.lanvaro.k30.device;

/**
 * The second and third touch points of a multi-point key.
 */
public class ReplicaTouch {
    /**
     * Ties these points to one key code.
     */
    private int code;
    private int x2;
    private int y2;
    private int x3;
    private int y3;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public int getY2() {
        return y2;
    }

    public void setY2(int y2) {
        this.y2 = y2;
    }

    public int getX3() {
        return x3;
    }

    public void setX3(int x3) {
        this.x3 = x3;
    }

    public int getY3() {
        return y3;
    }

    public void setY3(int y3) {
        this.y3 = y3;
    }
}
