/*
 * Carries a single public boolean, turnOn, set from the constructor argument.
 */
package com.lanvaro.k30.device.event;

/**
 * k30鼠标模式开关事件
 */
public class K30MouseModeEvent {
    public boolean turnOn;

    public K30MouseModeEvent(boolean on) {
        turnOn = on;
    }
}
