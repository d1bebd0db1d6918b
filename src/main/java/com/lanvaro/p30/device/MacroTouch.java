/*
 * Holds one macro step as plain int fields in the form used on the device side. Fields are filled
 * either one by one through setters or all at once by from, which copies a MacroProperty field by
 * field, several under other names. No setter checks or clamps its value, so valid ranges depend
 * on the caller.
 */
package com.lanvaro.p30.device;

import com.lanvaro.p30.ui.bean.MacroProperty;

/**
 * 宏触控类，存储一个宏步骤的触控设置信息
 */
public class MacroTouch {
    /**
     * Key code, taken from the CommProperty code in from.
     */
    private int code;
    /**
     * Filled from MacroProperty action, whose default is 1.
     */
    private int type;
    /**
     * Macro slot; sent in the high nibble of the index byte.
     */
    private int group;
    /**
     * Step within the group; MacroProperty uses 0 for the primary step.
     */
    private int index;
    /**
     * Screen position of the step, taken from the CommProperty coordinates.
     */
    private int x;
    private int y;
    private int delay;
    private int duration;
    private int axialStick;
    /**
     * Filled from axleScope, which starts at 50 in MacroProperty.
     */
    private int axialRadius;
    private int moveStick;
    private int moveRadius;
    /**
     * Filled from MacroProperty distance.
     */
    private int autoMoveDistance;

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

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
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

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAxialStick() {
        return axialStick;
    }

    public void setAxialStick(int axialStick) {
        this.axialStick = axialStick;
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

    /**
     * 通过主界面存储的宏按钮类构建P30宏触控类
     *
     * @param property 主界面存储的宏按钮类
     * @return P30宏触控类
     */
    public static MacroTouch from(MacroProperty property) {
        // The mapping renames fields: action to type, id to group, axleStick to axialStick,
        // axleScope to axialRadius, moveRange to moveRadius and distance to autoMoveDistance.
        // Renaming a field on either side means this mapping has to change with it.
        MacroTouch touch = new MacroTouch();
        touch.setCode(property.getCode());
        touch.setType(property.getAction());
        touch.setGroup(property.getId());
        touch.setIndex(property.getIndex());
        touch.setX(property.getX());
        touch.setY(property.getY());
        touch.setDelay(property.getDelay());
        touch.setDuration(property.getDuration());
        touch.setAxialStick(property.getAxleStick());
        touch.setAxialRadius(property.getAxleScope());
        touch.setMoveStick(property.getMoveStick());
        touch.setMoveRadius(property.getMoveRange());
        // Every field of the result is set here, so nothing is left at its default unless the
        // property itself still holds that default.
        touch.setAutoMoveDistance(property.getDistance());
        return touch;
    }
}
