/*
 * Holds one controller profile in memory and converts it to and from a flat byte record carried as
 * a hex string. pack walks buttonSequence, then the axis slots, the motors and the macro list in a
 * fixed order, and unpack reads them back in the same order, so the two methods must change
 * together. The record is 69 fixed bytes plus 5 per macro: a one-byte model and version header, 3
 * bytes per button, 3 per axis, 2 motor bytes, a loop flag, a macro count and then the macro
 * entries.
 */
package com.lanvaro.p20.ui.bean;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.util.HexDump;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.TurboConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GameProfile {
    private static final int VERSION = 1;
    private static final int MODEL = DeviceModel.MODEL_P20;

    private static final int[] buttonSequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * Slot order of axisArray: index i in axisArray describes axisSequence[i] in both pack and
     * unpack.
     */
    private static final int[] axisSequence = {AxisConfig.OBJECT_LS, AxisConfig.OBJECT_RS, AxisConfig.OBJECT_LT, AxisConfig.OBJECT_RT, AxisConfig.OBJECT_DPAD};

    /**
     * Button code to remapped code; a button with no entry packs as 0.
     */
    public SparseIntArray keymap;
    public SparseArray<TurboConfig> turboArray;
    public AxisConfig[] axisArray;
    public int[] motorArray;
    public boolean isMacroLoop;
    public List<MacroItem> macroList;

    public GameProfile() {
        keymap = new SparseIntArray();
        turboArray = new SparseArray<>();
        axisArray = new AxisConfig[axisSequence.length];
        motorArray = new int[2];
        macroList = new ArrayList<>();
    }

    public String pack() {
        // header
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so each single-byte field,
        // including the macro count, wraps above 255.
        outputStream.write(MODEL);
        outputStream.write(VERSION);
        // 按键数据
        for (int code : buttonSequence) {
            // A button without a keymap entry or without a TurboConfig is written as zeros, so a
            // fresh profile packs to zero button bytes.
            int code0 = keymap.get(code, 0);
            TurboConfig config = turboArray.get(code);
            outputStream.write(code0);
            outputStream.write(config == null ? 0 : config.mode);
            outputStream.write(config == null ? 0 : config.level);
        }
        // 摇杆数据
        for (int i = 0; i < axisSequence.length; i++) {
            AxisConfig config = axisArray[i];
            outputStream.write(config == null ? 0 : config.replace);
            outputStream.write(config == null ? 0 : config.deadLv);
            outputStream.write(config == null ? 0 : config.boundLv);
        }
        // 震动数据
        for (int motor : motorArray) {
            outputStream.write(motor);
        }
        // 宏设置
        outputStream.write(isMacroLoop ? 1 : 0);
        int count = macroList.size();
        outputStream.write(count);

        for (MacroItem item : macroList) {
            outputStream.write(item.code);

            // Duration and interval are written as 2-byte little-endian shorts; for example, 500
            // ms is 0x01F4 and is written as F4 01.
            byte[] durBytesArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) item.duration).array();
            outputStream.write(durBytesArray, 0, durBytesArray.length);

            byte[] invBytesArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) item.interval).array();
            outputStream.write(invBytesArray, 0, invBytesArray.length);
        }

        // 转换结果
        byte[] result = outputStream.toByteArray();
        Timber.d("保存:%s", HexDump.toHexStringWithSpace(result));
        return HexDump.toHexString(result);
    }

    /**
     * Overwrites every field from a hex record laid out as pack writes it, and skips the two
     * header bytes without checking them. New TurboConfig and AxisConfig objects replace any
     * earlier ones, and the macro list is cleared before it is refilled. If the record ends early,
     * ByteArrayInputStream.read returns -1, so the remaining single-byte fields become -1.
     */
    public void unpack(String data) {
        byte[] bytes = HexDump.hexStringToByteArray(data);
        Timber.d("读取：%s", HexDump.toHexStringWithSpace(bytes));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        // header
        inputStream.read();
        inputStream.read();
        // 按键信息
        for (int code : buttonSequence) {
            int mapCode = inputStream.read();
            keymap.put(code, mapCode);

            TurboConfig turboConfig = new TurboConfig(code);
            turboConfig.mode = inputStream.read();
            turboConfig.level = inputStream.read();
            turboArray.put(code, turboConfig);
        }
        // 摇杆信息
        for (int i = 0; i < axisSequence.length; i++) {
            int axis = axisSequence[i];
            AxisConfig config = new AxisConfig(axis);
            config.replace = inputStream.read();
            config.deadLv = inputStream.read();
            config.boundLv = inputStream.read();
            axisArray[i] = config;
        }
        // 震动信息
        for (int i = 0; i < motorArray.length; i++) {
            motorArray[i] = inputStream.read();
        }
        // 宏设置
        isMacroLoop = inputStream.read() == 1;
        int count = inputStream.read();
        macroList.clear();

        for (int i = 0; i < count; i++) {
            int code = inputStream.read();
            MacroItem item = new MacroItem(code);
            byte[] durBytesArray = new byte[2];
            inputStream.read(durBytesArray, 0, durBytesArray.length);
            // getShort sign-extends, so stored values above 32767 read back negative; 500 ms (F4
            // 01) reads back as 500.
            item.duration = ByteBuffer.wrap(durBytesArray, 0, durBytesArray.length).order(ByteOrder.LITTLE_ENDIAN).getShort();
            byte[] invBytesArray = new byte[2];
            inputStream.read(invBytesArray, 0, invBytesArray.length);
            item.interval = ByteBuffer.wrap(invBytesArray, 0, invBytesArray.length).order(ByteOrder.LITTLE_ENDIAN).getShort();

            macroList.add(item);
        }
    }
}
