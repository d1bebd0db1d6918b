/*
 * Plain data holder that pairs a physical key code with a function code, plus a type value and a
 * flag marking keyboard origin. Fields start at zero and false and change only through the
 * setters.
 */
package com.lanvaro.k30.device;

/**
 * 按键映射
 */
public class KeyMapping {
    private int phyCode;
    private int funcCode;
    private int type;
    private boolean isKeyboard;


    public int getPhyCode() {
        return phyCode;
    }

    public void setPhyCode(int phyCode) {
        this.phyCode = phyCode;
    }

    public int getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(int funcCode) {
        this.funcCode = funcCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isKeyboard() {
        return isKeyboard;
    }

    public void setKeyboard(boolean keyboard) {
        isKeyboard = keyboard;
    }
}
