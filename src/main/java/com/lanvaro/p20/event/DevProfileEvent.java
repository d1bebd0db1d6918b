/*
 * Wraps the given DeviceProfile reference in an event object without copying it.
 */
package com.lanvaro.p20.event;

import com.lanvaro.p20.device.DeviceProfile;

public class DevProfileEvent {
    public DeviceProfile devProfile;

    public DevProfileEvent(DeviceProfile profile) {
        this.devProfile = profile;
    }
}
