/*
 * Carries one battery reading in a public, mutable int field.
 */
package com.lanvaro.p50.event;

public class DevBatteryEvent {

    public int battery;

    public DevBatteryEvent(int battery) {
        this.battery = battery;
    }
}
