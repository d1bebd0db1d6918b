/*
 * Carries one int, battery, set from the constructor argument.
 */
package com.lanvaro.k30.device.event;

public class DevBatteryEvent {
    public int battery;

    public DevBatteryEvent(int bt) {
        battery = bt;
    }
}
