/*
 * Read-only copy of a MouseSetting made for sending: from copies all six values once, so later
 * changes to the setting do not reach an existing touch.
 */
package com.lanvaro.k30.device;

/**
 * Packet fields of the mouse area, built from a mouse setting.
 */
public class MouseTouch {
    private int x;
    private int y;
    private int sensitivity;
    private int width;
    private int height;
    private int shotAdjustSpeed;

    /**
     * setting must be non-null. Its speed becomes the shot-adjust speed (0 = none sent).
     */
    public static MouseTouch from(MouseSetting setting) {
        MouseTouch touch = new MouseTouch();
        touch.x = setting.getX();
        touch.y = setting.getY();
        touch.sensitivity = setting.getSensitivity();
        touch.width = setting.getWidth();
        touch.height = setting.getHeight();
        // The only renamed field: speed becomes shotAdjustSpeed with its value unchanged.
        touch.shotAdjustSpeed = setting.getSpeed();
        return touch;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getShotAdjustSpeed() {
        return shotAdjustSpeed;
    }
}
