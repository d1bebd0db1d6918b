/*
 * Process-wide cache of connected gamepads keyed by device model, with a current model used as the
 * default. connect creates and connects a gamepad, then stores it under the model derived from the
 * device name. get returns the gamepad for the current model, or falls back to any cached one.
 */
package com.lanvaro.p30.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.SparseArray;

import com.lanvaro.common.app.DeviceModel;

import timber.log.Timber;

/**
 * 用户连接P30设备的连接缓存集合类
 */
public class Array_P30 {
    private final SparseArray<Gamepad_P30> array = new SparseArray<>();
    /**
     * This comes from the holder class, which creates the single instance on first use.
     */
    public static Array_P30 instance = Holder.instance;
    private int model;

    private static class Holder {
        private static final Array_P30 instance = new Array_P30();
    }

    private Array_P30() {

    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * 获取当前model的P30
     *
     * @return P30
     */
    public Gamepad_P30 get() {
        Gamepad_P30 gamepad_p30 = get(model);
        if (null == gamepad_p30) {
            // This fallback runs when nothing is stored for the current model. SparseArray keeps
            // its keys ascending, so the non-null gamepad with the lowest model key wins, and an
            // empty cache yields null.
            for (int i = 0; i < array.size(); i++) {
                gamepad_p30 = array.valueAt(i);
                if (null != gamepad_p30) {
                    return gamepad_p30;
                }
            }
        }
        return gamepad_p30;
    }

    /**
     * 获取指定model的P30
     *
     * @param model 当前手柄的model
     * @return P30
     */
    public Gamepad_P30 get(int model) {
        return array.get(model);
    }

    /**
     * 缓存手柄
     *
     * @param model     手柄的model
     * @param gamepad30 手柄实例
     */
    public void put(int model, Gamepad_P30 gamepad30) {
        array.put(model, gamepad30);
    }

    /**
     * 连接P30
     *
     * @param device 蓝牙设备
     * @param context
     */
    public void connect(BluetoothDevice device, Context context) {
        Gamepad_P30 gamepad = new Gamepad_P30();
        gamepad.connect(device, context);
        Timber.d("连接P30");
        array.put(DeviceModel.getModelByName(device.getName()), gamepad);
    }
}
