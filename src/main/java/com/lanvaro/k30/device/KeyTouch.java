/*
 * Flat per-key touch record holding code, type, screen position, mouse sensitivity and size, turbo
 * count and a keyboard flag, plus static converters that build records from D-pad and key
 * settings. The list converter delegates to the single-setting one. The D-pad converter expands
 * one setting into four records that share position and radius. Both list-returning converters
 * give an empty list, not null, for null input.
 */
package com.lanvaro.k30.device;

import java.util.ArrayList;
import java.util.List;

public class KeyTouch {
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    private int type;
    private int x;
    private int y;
    private int mouseSensitivity;
    private int mouseWidth;
    private int mouseHeight;
    private int turbo;
    private boolean isKeyboard;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getMouseSensitivity() {
        return mouseSensitivity;
    }

    public void setMouseSensitivity(int mouseSensitivity) {
        this.mouseSensitivity = mouseSensitivity;
    }

    public int getMouseWidth() {
        return mouseWidth;
    }

    public void setMouseWidth(int mouseWidth) {
        this.mouseWidth = mouseWidth;
    }

    public int getMouseHeight() {
        return mouseHeight;
    }

    public void setMouseHeight(int mouseHeight) {
        this.mouseHeight = mouseHeight;
    }

    public int getTurbo() {
        return turbo;
    }

    public void setTurbo(int turbo) {
        this.turbo = turbo;
    }

    public boolean isKeyboard() {
        return isKeyboard;
    }

    public void setKeyboard(boolean keyboard) {
        isKeyboard = keyboard;
    }

    /**
     * Produces four entries in the order up, down, left, right, with types 5 to 8 in that order;
     * the left key, for example, gets type 7. Each key must be non-null or getCode throws.
     */
    public static List<KeyTouch> from(DpadSetting setting) {
        List<KeyTouch> list = new ArrayList<>();
        if (setting != null) {
            Key[] keys = {setting.getKeyUp(), setting.getKeyDown(), setting.getKeyLeft(), setting.getKeyRight()};
            int[] types = {5, 6, 7, 8};
            for (int i = 0; i < 4; i++) {
                KeyTouch touch = new KeyTouch();
                touch.setCode(keys[i].getCode());
                touch.setType(types[i]);
                touch.setX(setting.getX());
                touch.setY(setting.getY());
                // The D-pad radius is stored in the mouseWidth slot; height, sensitivity and turbo
                // stay 0.
                touch.setMouseWidth(setting.getRadius());
                // A key counts as keyboard input only when its getFrom value is 1.
                touch.setKeyboard(keys[i].getFrom() == 1);
                list.add(touch);
            }
        }
        return list;
    }

    public static List<KeyTouch> from(List<KeySetting> settings) {
        List<KeyTouch> list = new ArrayList<>();
        if (settings != null) {
            for (KeySetting setting : settings) {
                list.add(from(setting));
            }
        }
        return list;
    }

    /**
     * Unlike the list versions, this has no null check: a null setting or a null key throws
     * NullPointerException.
     */
    public static KeyTouch from(KeySetting setting) {
        KeyTouch keyTouch = new KeyTouch();
        keyTouch.setCode(setting.getKey().getCode());
        keyTouch.setType(setting.getType());
        keyTouch.setX(setting.getX());
        keyTouch.setY(setting.getY());
        keyTouch.setMouseSensitivity(setting.getSensitivity());
        keyTouch.setMouseWidth(setting.getWidth());
        keyTouch.setMouseHeight(setting.getHeight());
        // The setting's hits count is carried over as the turbo value.
        keyTouch.setTurbo(setting.getHitsCount());
        keyTouch.setKeyboard(setting.getKey().getFrom() == 1);
        return keyTouch;
    }
}
