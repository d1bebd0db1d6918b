/*
 * Holds one profile as plain mutable state: an integer-to-integer key map and three integer
 * settings, angle, sensitivity and vibrate, which are read and written through getters and
 * setters.
 */
package com.lanvaro.v9.ui.bean;

import java.util.HashMap;
import java.util.Map;

public class JsonProfile {
    private final Map<Integer, Integer> keymap = new HashMap<>();
    private int angle;
    private int sensitivity;
    private int vibrate;

    /**
     * Hands out the map field itself, so entries are added or changed in place; there is no
     * setter.
     */
    public Map<Integer, Integer> getKeymap() {
        return keymap;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
