/*
 * Holds one stick's touch-mapping values in the shape writeStickTouch sends them, with fields
 * declared in packet order. from copies a StickProperty and renames fields along the way: action
 * becomes type, axleScope becomes axialRadius, axleReleaseRadius becomes axialBound,
 * axleShieldTime becomes axialDead, axleDoubleScopeButton becomes axialDoubleRadiusCode and
 * moveDistance becomes moveRadius. No value is checked or clamped here, so range limits come only
 * from the byte packing in the packet.
 */
package com.lanvaro.p30.device;

import com.lanvaro.p30.ui.bean.StickProperty;

public class StickTouch {
    private int stick;
    private int type;
    /**
     * x, y and axialRadius are sent as 16-bit values, so they must fit in 0 to 65535. Every other
     * field is sent as a single byte and keeps only its low 8 bits.
     */
    private int x;
    private int y;
    private int axialDelay;
    private int axialRadius;
    private int axialBound;
    private int axialDead;
    private int axialDoubleRadiusCode;
    private int moveSensitivity;
    private int moveRadius;

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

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

    public int getAxialBound() {
        return axialBound;
    }

    public void setAxialBound(int axialBound) {
        this.axialBound = axialBound;
    }

    public int getAxialDead() {
        return axialDead;
    }

    public void setAxialDead(int axialDead) {
        this.axialDead = axialDead;
    }

    public int getAxialDoubleRadiusCode() {
        return axialDoubleRadiusCode;
    }

    public void setAxialDoubleRadiusCode(int axialDoubleRadiusCode) {
        this.axialDoubleRadiusCode = axialDoubleRadiusCode;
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

    /**
     * Each getter is called once and its value copied as is. The property must be non-null, or the
     * first getter call throws.
     */
    public static StickTouch from(StickProperty property) {
        StickTouch touch = new StickTouch();
        touch.setStick(property.getStick());
        touch.setType(property.getAction());
        touch.setX(property.getX());
        touch.setY(property.getY());
        touch.setAxialDelay(property.getAxleDelay());
        touch.setAxialRadius(property.getAxleScope());
        touch.setAxialBound(property.getAxleReleaseRadius());
        touch.setAxialDead(property.getAxleShieldTime());
        touch.setAxialDoubleRadiusCode(property.getAxleDoubleScopeButton());
        touch.setMoveSensitivity(property.getMoveSensitivity());
        touch.setMoveRadius(property.getMoveDistance());
        return touch;
    }
}
