/*
 * Defines update kinds as int constants 1 to 10, and each event carries one of them in type.
 * V9MainActivity compares type against these constants to choose which views to refresh or which
 * reads to request next.
 */
package com.lanvaro.v9.event;

public class V9UpdateEvent {
    public static final int TYPE_STATE = 1;
    public static final int TYPE_PROFILE = 2;
    public static final int TYPE_MODE = 3;
    public static final int TYPE_MAPPING = 4;
    public static final int TYPE_SENSITIVITY = 5;
    public static final int TYPE_ANGLE = 6;
    public static final int TYPE_VIBRATE = 7;
    public static final int TYPE_PEDAL = 8;
    public static final int TYPE_LEVER = 9;
    public static final int TYPE_RESET = 10;

    public int type; //更新类型

    public V9UpdateEvent(int type) {
        this.type = type;
    }
}
