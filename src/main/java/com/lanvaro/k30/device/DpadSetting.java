/*
 * Serializable bean holding the four direction keys of a d-pad together with its centre and
 * radius; it has only getters and setters with no checks, so any number is kept as given.
 */
package com.lanvaro.k30.device;

import java.io.Serializable;

/**
 * The d-pad: four direction keys around one centre x, y with a radius.
 */
public class DpadSetting implements Serializable {
    /**
     * Each direction stays null until its setter is called.
     */
    private Key keyUp;
    private Key keyDown;
    private Key keyLeft;
    private Key keyRight;
    private int x;
    private int y;
    /**
     * No unit or range is enforced on the radius here.
     */
    private int radius;

    public Key getKeyUp() {
        return keyUp;
    }

    public void setKeyUp(Key keyUp) {
        this.keyUp = keyUp;
    }

    public Key getKeyDown() {
        return keyDown;
    }

    public void setKeyDown(Key keyDown) {
        this.keyDown = keyDown;
    }

    public Key getKeyLeft() {
        return keyLeft;
    }

    public void setKeyLeft(Key keyLeft) {
        this.keyLeft = keyLeft;
    }

    public Key getKeyRight() {
        return keyRight;
    }

    public void setKeyRight(Key keyRight) {
        this.keyRight = keyRight;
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

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
