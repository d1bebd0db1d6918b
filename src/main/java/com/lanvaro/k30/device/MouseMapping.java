/*
 * Plain mutable pair of stick and sensitivity values; nothing here validates them and the class is
 * not Serializable.
 */
package com.lanvaro.k30.device;

/**
 * Stick and sensitivity of a mouse mapping.
 */
public class MouseMapping {
    private int stick;
    private int sensitivity;

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }
}
