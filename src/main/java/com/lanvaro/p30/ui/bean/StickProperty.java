package com.lanvaro.p30.ui.bean;

import java.io.Serializable;

/**
 * Holds the settings of one stick, on top of CommProperty's code and type, and can be serialized
 * as a whole. Every field is a plain int behind a getter and setter pair with no validation. Each
 * field starts at 0 except action, which starts at 1, and axleScope, which starts at 150.
 */
public class StickProperty extends CommProperty implements Serializable {
    private int stick;                  // 摇杆类型
    /**
     * Starts at 1, matching the ButtonProperty default.
     */
    private int action = 1;             // 动作
    private int axleDelay;              // 摇杆响应延时
    /**
     * Defaults to 150, three times the 50 used by ButtonProperty's stick scope.
     */
    private int axleScope = 150;        // 摇杆响应范围
    private int axleReleaseRadius;      // 回弹中位
    private int axleShieldTime;         // 摇杆屏蔽
    private int axleDoubleScopeButton;  // 按键加倍扩大摇杆范围
    private int moveSensitivity;        // 摇杆灵敏度
    private int moveDistance;           // 摇杆移动距离

    /**
     * The type is not checked against the Type constants.
     */
    public StickProperty(int code, int type) {
        super(code, type);
    }

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAxleDelay() {
        return axleDelay;
    }

    public void setAxleDelay(int axleDelay) {
        this.axleDelay = axleDelay;
    }

    public int getAxleScope() {
        return axleScope;
    }

    public void setAxleScope(int axleScope) {
        // No range is enforced; negative or very large values are stored as given.
        this.axleScope = axleScope;
    }

    public int getAxleReleaseRadius() {
        return axleReleaseRadius;
    }

    public void setAxleReleaseRadius(int axleReleaseRadius) {
        this.axleReleaseRadius = axleReleaseRadius;
    }

    public int getAxleShieldTime() {
        return axleShieldTime;
    }

    public void setAxleShieldTime(int axleShieldTime) {
        this.axleShieldTime = axleShieldTime;
    }

    public int getAxleDoubleScopeButton() {
        return axleDoubleScopeButton;
    }

    public void setAxleDoubleScopeButton(int axleDoubleScopeButton) {
        // Stored as an int like the rest, with no check on which values are meaningful.
        this.axleDoubleScopeButton = axleDoubleScopeButton;
    }

    public int getMoveSensitivity() {
        return moveSensitivity;
    }

    public void setMoveSensitivity(int moveSensitivity) {
        this.moveSensitivity = moveSensitivity;
    }

    public int getMoveDistance() {
        return moveDistance;
    }

    public void setMoveDistance(int moveDistance) {
        this.moveDistance = moveDistance;
    }
}
