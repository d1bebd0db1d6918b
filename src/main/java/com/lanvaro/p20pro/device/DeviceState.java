/*
 * Plain holder for the mode, version and battery level from the last state reply.
 */
package com.lanvaro.p20pro.device;

public class DeviceState
{
    public int mode;
    public int version;
    public int battery;
}
