/*
 * Plain data holder for one mapping row: its type, the gamepad code it targets, and the keyboard
 * and mouse codes bound to it. Gson reads and writes it by field, and a code of 0 means unbound.
 */
package com.lanvaro.k30.ui.bean;

public class MappingItem {

    /**
     * Compared against the fragment's item type constants.
     */
    private int type;
    private int gamepadCode;
    private int keyboardCode;
    private int mouseCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGamepadCode() {
        return gamepadCode;
    }

    public void setGamepadCode(int gamepadCode) {
        this.gamepadCode = gamepadCode;
    }

    public int getKeyboardCode() {
        return keyboardCode;
    }

    public void setKeyboardCode(int keyboardCode) {
        this.keyboardCode = keyboardCode;
    }

    public int getMouseCode() {
        return mouseCode;
    }

    public void setMouseCode(int mouseCode) {
        this.mouseCode = mouseCode;
    }
}
