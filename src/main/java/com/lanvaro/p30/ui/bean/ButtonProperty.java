/*
 * Holds the settings of one mapped button, on top of the code and type kept by CommProperty, and
 * can be serialized as a whole. Every field is a plain int behind a getter and setter pair with no
 * checks. Each field starts at 0 except action, which starts at 1, and stickAxleScope, which
 * starts at 50.
 */
package com.lanvaro.p30.ui.bean;

import java.io.Serializable;

public class ButtonProperty extends CommProperty implements Serializable {
    private int index;              // 位序
    /**
     * Starts at 1, not 0, so a new button already has this non-zero value before any setter runs.
     */
    private int action = 1;         // 动作
    private int hitsCount;          // 多连按
    private int axleStick;          // 摇杆方向
    private int stickAxleDelay;     // 摇杆响应延时
    /**
     * Defaults to 50, while the matching StickProperty axleScope defaults to 150.
     */
    private int stickAxleScope = 50;        // 摇杆响应范围
    private int moveStick;                  // 控制摇杆
    private int stickMoveSensitivity;       // 摇杆灵敏度
    private int stickMoveDistance;          // 摇杆移动距离
    private int moveDuration;       // 移动时长
    private int moveDistance;       // 移动距离
    private int assistSpeed;        // 辅助移速

    /**
     * The type int is not checked against Type here, so any value is accepted.
     */
    public ButtonProperty(int code, int type) {
        super(code, type);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores any int, including negatives; nothing here keeps positions unique across buttons.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }

    public int getAxleStick() {
        return axleStick;
    }

    public void setAxleStick(int axleStick) {
        this.axleStick = axleStick;
    }

    public int getStickAxleDelay() {
        return stickAxleDelay;
    }

    public void setStickAxleDelay(int stickAxleDelay) {
        this.stickAxleDelay = stickAxleDelay;
    }

    public int getStickAxleScope() {
        return stickAxleScope;
    }

    public void setStickAxleScope(int stickAxleScope) {
        // No range is enforced; a caller that needs limits must apply them before calling.
        this.stickAxleScope = stickAxleScope;
    }

    public int getMoveStick() {
        return moveStick;
    }

    public void setMoveStick(int moveStick) {
        this.moveStick = moveStick;
    }

    public int getStickMoveSensitivity() {
        return stickMoveSensitivity;
    }

    public void setStickMoveSensitivity(int stickMoveSensitivity) {
        this.stickMoveSensitivity = stickMoveSensitivity;
    }

    public int getStickMoveDistance() {
        return stickMoveDistance;
    }

    public void setStickMoveDistance(int stickMoveDistance) {
        this.stickMoveDistance = stickMoveDistance;
    }

    public int getMoveDuration() {
        return moveDuration;
    }

    public void setMoveDuration(int moveDuration) {
        this.moveDuration = moveDuration;
    }

    public int getMoveDistance() {
        return moveDistance;
    }

    public void setMoveDistance(int moveDistance) {
        this.moveDistance = moveDistance;
    }

    public int getAssistSpeed() {
        return assistSpeed;
    }

    public void setAssistSpeed(int assistSpeed) {
        // Like every setter here, this only stores the value; nothing else is recalculated.
        this.assistSpeed = assistSpeed;
    }
}
