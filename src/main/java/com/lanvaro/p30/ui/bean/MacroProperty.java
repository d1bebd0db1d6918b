/*
 * Adds one macro step's settings to the common touch element, stored as plain ints behind getters
 * and setters that check nothing. MacroTouch.from reads every field here to build the device-side
 * step, so a field added here reaches MacroTouch only if from also copies it.
 */
package com.lanvaro.p30.ui.bean;

import java.io.Serializable;

/**
 * Settings of one step of a macro. id is the macro slot and index the step in it (0 is the
 * primary step). Every field defaults to 0 except action (1) and axleScope (50).
 */
public class MacroProperty extends CommProperty implements Serializable {
    /**
     * Becomes the group in MacroTouch.
     */
    private int id;                 // 宏序号
    private int index;              // 步骤
    /**
     * Starts at 1 rather than 0 and becomes the type in MacroTouch.
     */
    private int action = 1;         // 动作
    private int delay;              // 延时
    private int duration;           // 时长
    private int axleStick;          // 摇杆方向
    /**
     * Starts at 50 and becomes the axialRadius in MacroTouch.
     */
    private int axleScope = 50;     // 摇杆响应范围
    private int moveStick;          // 控制摇杆
    private int moveRange;          // 摇杆移动距离
    private int distance;           // 自动移动距离

    /**
     * type and code go to CommProperty and cannot change later; every field of this class keeps
     * its default until its setter is called.
     */
    public MacroProperty(int type, int code) {
        super(type, code);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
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

    public int getAxleStick() {
        return axleStick;
    }

    public void setAxleStick(int axleStick) {
        this.axleStick = axleStick;
    }

    public int getAxleScope() {
        return axleScope;
    }

    public void setAxleScope(int axleScope) {
        this.axleScope = axleScope;
    }

    public int getMoveStick() {
        return moveStick;
    }

    public void setMoveStick(int moveStick) {
        this.moveStick = moveStick;
    }

    public int getMoveRange() {
        return moveRange;
    }

    public void setMoveRange(int moveRange) {
        this.moveRange = moveRange;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
