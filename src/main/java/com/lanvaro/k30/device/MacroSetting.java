/*
 * Serializable bean for one macro step; MacroTouch.from reads every field to build the step's
 * packet fields, using the action as the packet type and the key's from value to decide whether
 * the step is a keyboard one.
 */
package com.lanvaro.k30.device;

import java.io.Serializable;

/**
 * One step of a macro: its key, step index (0 = first), action (1-based), delay and duration (0.01 s units), distance and centre x, y.
 */
public class MacroSetting implements Serializable {
    /**
     * Must be set before the step reaches MacroTouch.from, which reads its code and from without a
     * null check.
     */
    private Key key;
    /**
     * Orders a step within its own macro; the macro's position in the list is not stored here.
     */
    private int index;
    private int action;
    private int delay;
    private int duration;
    private int distance;
    private int x;
    private int y;

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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
}
