/*
 * Holds the device profile being edited and sends each setting either to the connected device or
 * into that profile. Every setter checks isOnline. When it is true, the matching write goes to
 * Device_P20Pro.instance. When it is false, the value is stored in profile's current value, which
 * must already be set, or requireNonNull throws. Offline, only setKeymap notifies observers,
 * through keymap. The other setters change the profile object in place, so its observers are not
 * told.
 */
package com.lanvaro.p20pro.ui.model;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.p20pro.device.AxisData;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.GyroData;
import com.lanvaro.p20pro.device.MacroData;
import com.lanvaro.p20pro.device.TurboData;

import java.util.List;
import java.util.Objects;

public class MainModel extends ViewModel {
    /**
     * Chooses the path for every setter. It is a plain field that callers set, and it is read
     * fresh on each call.
     */
    public boolean isOnline;

    public final MutableLiveData<DeviceProfile> profile = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedKey = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedMotor = new MutableLiveData<>();

    /**
     * Carries the last offline remap as a two-element pair {src, dst}.
     */
    public final MutableLiveData<int[]> keymap = new MutableLiveData<>();

    public void syncProfile() {

    }

    public void setKeymap(int src, int dst) {
        if (isOnline) {
            Device_P20Pro.instance.writeKeymap(src, dst);
        } else {
            // Example: setKeymap(5, 9) offline maps 5 to 9 in the profile's keymap and posts {5,
            // 9}.
            Objects.requireNonNull(profile.getValue()).keymap.put(src, dst);
            keymap.postValue(new int[]{src, dst});
        }
    }

    public void setTurbo(int key, int mode, int level) {
        if (isOnline) {
            Device_P20Pro.instance.writeTurbo(key, mode, level);
        } else {
            SparseArray<TurboData> turboArray = Objects.requireNonNull(profile.getValue()).turboArray;
            // turboArray is keyed by key code.
            TurboData turboData = turboArray.get(key);
            // SparseArray.get returns null for a missing key, so offline the key must already have
            // a TurboData entry, or this line throws.
            turboData.mode = mode;
            turboData.level = level;
        }
    }

    public void setAxis(int object, int replace, int deadZoneGlobal, int deadZoneLocal) {
        if (isOnline) {
            Device_P20Pro.instance.writeAxis(object, replace, deadZoneGlobal, deadZoneLocal);
        } else {
            SparseArray<AxisData> axisArray = Objects.requireNonNull(profile.getValue()).axisArray;
            // object is the axis object the entry is keyed by, and replace is written to that
            // entry's replace field.
            // deadZoneGlobal goes to deadZone[0] and deadZoneLocal to deadZone[1].
            AxisData axisData = axisArray.get(object);
            // As with turbo, offline the object must already have an entry in axisArray.
            axisData.replace = replace;
            axisData.deadZone[0] = deadZoneGlobal;
            axisData.deadZone[1] = deadZoneLocal;
        }
    }

    public void setMotor(int object, int level) {
        if (isOnline) {
            Device_P20Pro.instance.writeMotor(object, level);
        } else {
            // object is the motor object, 1 left or 2 right, stored as the device does in motors[0]
            // and motors[1].
            Objects.requireNonNull(profile.getValue()).motors[object - 1] = level;
        }
    }

    public void setMacroLoop(boolean loop) {
        if (isOnline) {
            // Only macro slot 0 is written. setMacro also writes to slot 0.
            Device_P20Pro.instance.writeMacroLoop(0, loop);
        } else {
            // Stored as a count: true becomes 1 and false becomes 0.
            int loopCount = loop ? 1 : 0;
            Objects.requireNonNull(profile.getValue()).macroLoop = loopCount;
        }
    }

    public void setMacro(List<MacroData> macroList, boolean isLoop) {
        if (isOnline) {
            if (macroList.isEmpty()) {
                // An empty list sends a single all-zero write to slot 0, and no loop flag is sent
                // in that case.
                Device_P20Pro.instance.writeMacro(0, 0, 0, 0, 0);
            } else {
                // Entries go out in list order at indices 0 to size-1. For example, three entries
                // are written at 0, 1 and 2, and then the loop flag is sent.
                for (int i = 0, size = macroList.size(); i < size; i++) {
                    MacroData macroData = macroList.get(i);
                    Device_P20Pro.instance.writeMacro(0, i, macroData.code, macroData.duration, macroData.delay);
                }
                Device_P20Pro.instance.writeMacroLoop(0, isLoop);
            }
        } else {
            // Offline, the list contents are replaced in place so the profile keeps the same list
            // object. isLoop is not stored on this path.
            List<MacroData> macroArray = Objects.requireNonNull(profile.getValue()).macroArray;
            macroArray.clear();
            macroArray.addAll(macroList);
        }

    }

    public void setGyro(int replace, int x, int y) {
        if (isOnline) {
            Device_P20Pro.instance.writeGyro(replace, x, y);
        } else {
            GyroData gyroData = Objects.requireNonNull(profile.getValue()).gyroData;
            gyroData.replace = replace;
            // x goes to sensitivity[0] and y to sensitivity[1].
            gyroData.sensitivity[0] = x;
            gyroData.sensitivity[1] = y;
        }
    }
}
