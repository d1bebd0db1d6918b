/*
 * Decodes a device state frame into public fields: mode at byte 2, version at bytes 3 and 4, then
 * the pedal, lever and angle-mode bytes, each read as 0 to 255.
 */
package com.lanvaro.v9.device;

public class DeviceState {
    public int mode;
    public int majorVer;
    public int minorVer;

    public int pedalState;
    public int leverState;
    public int angleMode;

    public void unpack(byte[] d) {
        mode = d[2] & 0xff;
        // The minor version comes before the major version in the frame. d needs at least 8 bytes.
        minorVer = d[3] & 0xff;
        majorVer = d[4] & 0xff;

        pedalState = d[5] & 0xff;
        leverState = d[6] & 0xff;
        angleMode = d[7] & 0xff;
    }

    @Override
    public String toString() {
        return "DeviceState{" +
                "mode=" + mode +
                ", majorVer=" + majorVer +
                ", minorVer=" + minorVer +
                ", pedalState=" + pedalState +
                ", leverState=" + leverState +
                ", angleMode=" + angleMode +
                '}';
    }
}
