/*
 * Part of the Bluetooth stand-in (see StartApp): Robolectric's adapter with the hidden
 * getConnectionState() that the app calls by reflection. The adapter reports itself connected
 * while one of its bonded devices is connected, as a phone does.
 */
package com.lanvaro.stub.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowConnectedAdapter extends ShadowBluetoothAdapter {

    @Implementation
    protected int getConnectionState() {
        for (BluetoothDevice device : getBondedDevices()) {
            if (device.isConnected()) {
                return BluetoothAdapter.STATE_CONNECTED;
            }
        }
        return BluetoothAdapter.STATE_DISCONNECTED;
    }
}
