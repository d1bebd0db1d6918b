/*
 * Gyro replace code plus two sensitivity values, from replies and profiles.
 */
package com.lanvaro.p20pro.device;

public class GyroData
{
    public int replace;
    public final int[] sensitivity;

    public GyroData()
    {
        sensitivity = new int[2];
    }
}
