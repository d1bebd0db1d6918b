/*
 * Holds one axis's settings: the axis it describes, a replacement object code in the OBJECT_*
 * range, and dead-zone and boundary levels.
 */
package com.lanvaro.p20.device;

public class AxisConfig {

    public static final int OBJECT_DEFAULT=0;
    public static final int OBJECT_LS=1;
    public static final int OBJECT_RS=2;
    public static final int OBJECT_DPAD=3;
    public static final int OBJECT_LT=4;
    public static final int OBJECT_RT=5;

    public int replace = 0;          //0-无(OBJECT_DEFAULT) 1-OBJECT_LS 2-OBJECT_RS 3-OBJECT_DPAD 4-OBJECT_LT 5-OBJECT_RT
    public int deadLv = 0;
    public int boundLv = 0;
    /**
     * Set only by the constructor. DeviceProfile fills this from its axis order.
     */
    public int object;

    public AxisConfig(int object) {
        this.object = object;
    }
}
