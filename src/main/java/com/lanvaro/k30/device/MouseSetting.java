/*
 * Serializable bean for the mouse area; MouseTouch.from copies every field, turning speed into the
 * shot-adjust speed of the packet.
 */
package com.lanvaro.k30.device;

import java.io.Serializable;

/**
 * The mouse area: centre x, y, sensitivity, width and height, and the shot-adjust speed (0 = off).
 */
public class MouseSetting implements Serializable {
    private int x;
    private int y;
    /**
     * No value is bounded or checked here; negatives and zero sizes are stored as given.
     */
    private int sensitivity;
    private int width;
    private int height;
    private int speed;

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

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
