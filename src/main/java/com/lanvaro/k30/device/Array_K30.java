/*
 * Process-wide registry of Keyboard_K30 objects keyed by an int model number and held in a
 * SparseArray. connect creates a keyboard, connects it to the Bluetooth device and files it under
 * the model derived from the device name. get() returns the entry for the model last set through
 * setModel; if that model has no entry, it returns the first non-null stored entry.
 */
package com.lanvaro.k30.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.SparseArray;

import com.lanvaro.common.app.DeviceModel;

public class Array_K30 {
    public static Array_K30 instance = Holder.instance;

    private static class Holder {
        private static final Array_K30 instance = new Array_K30();
    }

    private final SparseArray<Keyboard_K30> array = new SparseArray<>();
    private int model;

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * With no entry for model and no non-null entries stored, the loop finds nothing and this
     * returns null.
     */
    public Keyboard_K30 get() {
        Keyboard_K30 keyboard = get(model);
        if (keyboard == null) {
            for (int i = 0; i < array.size(); i++) {
                Keyboard_K30 keyboard1 = array.valueAt(i);
                if (keyboard1 != null) {
                    return keyboard1;
                }
            }
        }
        return get(model);
    }

    private Array_K30() {

    }

    public Keyboard_K30 get(int model) {
        return array.get(model);
    }

    public void put(int model, Keyboard_K30 keyboard) {
        array.put(model, keyboard);
    }

    public void connect(BluetoothDevice device, Context context) {
        Keyboard_K30 keyboard = new Keyboard_K30();
        keyboard.connect(device, context);
        // A second device that maps to the same model replaces the earlier entry.
        put(DeviceModel.getModelByName(device.getName()), keyboard);
    }
}
