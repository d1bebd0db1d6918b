/*
 * Holds the settings of one touch-mapped button for the P30 device code, copied from the
 * ButtonProperty that the main screen stores. from is the only logic here. It builds a new
 * instance and fills all fifteen fields from matching ButtonProperty getters, some of which have
 * different names. After that, the object changes only through its setters.
 */
package com.lanvaro.p30.device;

import com.lanvaro.p30.ui.bean.ButtonProperty;

/**
 * 多点触控按钮类，存储多点触控具体设置信息
 */
public class ButtonTouch {
    private int code;
    /**
     * This is copied from ButtonProperty.getAction(), not from a getter named type.
     */
    private int type;
    private int index;
    private int x;
    private int y;
    /**
     * This is copied from ButtonProperty.getHitsCount().
     */
    private int turbo;
    /**
     * The three axial settings come from getAxleStick, getStickAxleDelay and getStickAxleScope, in
     * that order.
     */
    private int axialStick;
    private int axialDelay;
    private int axialRadius;
    private int moveStick;
    private int moveSensitivity;
    /**
     * This is filled from getStickMoveDistance, while autoMoveDistance comes from getMoveDistance.
     * Swapping the two sources would still compile but would mix the stick-move and auto-move
     * settings.
     */
    private int moveRadius;
    private int autoMoveDistance;
    private int autoMoveDuration;
    /**
     * Filled from ButtonProperty.getAssistSpeed(); sent only for type 16 (aim assist).
     */
    private int aimSpeed;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getTurbo() {
        return turbo;
    }

    public void setTurbo(int turbo) {
        this.turbo = turbo;
    }

    public int getAxialStick() {
        return axialStick;
    }

    public void setAxialStick(int axialStick) {
        this.axialStick = axialStick;
    }

    public int getAxialDelay() {
        return axialDelay;
    }

    public void setAxialDelay(int axialDelay) {
        this.axialDelay = axialDelay;
    }

    public int getAxialRadius() {
        return axialRadius;
    }

    public void setAxialRadius(int axialRadius) {
        this.axialRadius = axialRadius;
    }

    public int getMoveStick() {
        return moveStick;
    }

    public void setMoveStick(int moveStick) {
        this.moveStick = moveStick;
    }

    public int getMoveSensitivity() {
        return moveSensitivity;
    }

    public void setMoveSensitivity(int moveSensitivity) {
        this.moveSensitivity = moveSensitivity;
    }

    public int getMoveRadius() {
        return moveRadius;
    }

    public void setMoveRadius(int moveRadius) {
        this.moveRadius = moveRadius;
    }

    public int getAutoMoveDistance() {
        return autoMoveDistance;
    }

    public void setAutoMoveDistance(int autoMoveDistance) {
        this.autoMoveDistance = autoMoveDistance;
    }

    public int getAutoMoveDuration() {
        return autoMoveDuration;
    }

    public void setAutoMoveDuration(int autoMoveDuration) {
        this.autoMoveDuration = autoMoveDuration;
    }

    public int getAimSpeed() {
        return aimSpeed;
    }

    public void setAimSpeed(int aimSpeed) {
        this.aimSpeed = aimSpeed;
    }

    /**
     * 通过主界面存储的多点触控按钮类构建P30类
     *
     * @param buttonProperty 主界面存储多点触控按钮类
     * @return P30多点触控按钮类
     */
    public static ButtonTouch from(ButtonProperty buttonProperty) {
        // Each call returns a fresh object holding plain int copies, so later changes to
        // buttonProperty are not seen here. No value is range-checked or converted, and a null
        // argument fails at the first getter with NullPointerException.
        ButtonTouch button = new ButtonTouch();
        button.setCode(buttonProperty.getCode());
        button.setType(buttonProperty.getAction());
        button.setIndex(buttonProperty.getIndex());
        button.setX(buttonProperty.getX());
        button.setY(buttonProperty.getY());
        button.setTurbo(buttonProperty.getHitsCount());
        button.setAxialStick(buttonProperty.getAxleStick());
        button.setAxialDelay(buttonProperty.getStickAxleDelay());
        button.setAxialRadius(buttonProperty.getStickAxleScope());
        button.setMoveStick(buttonProperty.getMoveStick());
        button.setMoveSensitivity(buttonProperty.getStickMoveSensitivity());
        button.setMoveRadius(buttonProperty.getStickMoveDistance());
        // Duration is set before distance, the reverse of field order. The setters are
        // independent, so the order has no effect.
        button.setAutoMoveDuration(buttonProperty.getMoveDuration());
        button.setAutoMoveDistance(buttonProperty.getMoveDistance());
        button.setAimSpeed(buttonProperty.getAssistSpeed());
        return button;
    }
}
