/*
 * Holds one controller profile and converts it to and from a hex string. The profile covers button
 * remapping, turbo per button, three stick settings, two motor levels and two macro programs. pack
 * writes the model and version bytes, then for each mapKeys entry a 4-byte code plus turbo mode
 * and level. It then writes 3 bytes per stick, one byte per motor, and for each macro a repeat
 * byte, a count byte and 8 bytes per step. unpack reads fields in the same order, so the key and
 * object arrays define the byte layout and must not be reordered. Single values go through
 * ByteArrayOutputStream.write(int), which keeps only the low 8 bits, so values above 255 do not
 * survive.
 */
package com.lanvaro.p50.ui.bean;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.util.HexDump;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.util.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class GameProfile {

    public int model = DeviceModel.MODEL_P50;
    /**
     * Always written as 1. unpack reads this byte and discards it.
     */
    private final int version = 1;
    public SparseIntArray keymap = new SparseIntArray();
    public SparseArray<ButtonTurbo> turboArray = new SparseArray<>();
    /**
     * Sized to match macroKeys. A null entry is packed as an empty program: repeat 0 and 0 steps.
     */
    public MacroProgram[] macroArray = new MacroProgram[2];
    /**
     * Sized to match stickObjects. Every entry must be non-null before pack, which dereferences
     * each one.
     */
    public StickProgram[] stickArray = new StickProgram[3];
    /**
     * Index 0 is the left motor and index 1 the right, following motorObjects.
     */
    public int[] motorArray = new int[2];

    // Button codes in the order they are serialized
    public static final int[] mapKeys = new int[] {
            Cons_P50.KEYCODE_BUTTON_A,
            Cons_P50.KEYCODE_BUTTON_B,
            Cons_P50.KEYCODE_BUTTON_X,
            Cons_P50.KEYCODE_BUTTON_Y,
            Cons_P50.KEYCODE_BUTTON_L1,
            Cons_P50.KEYCODE_BUTTON_R1,
            Cons_P50.KEYCODE_BUTTON_L2,
            Cons_P50.KEYCODE_BUTTON_R2,
            Cons_P50.KEYCODE_BUTTON_L3,
            Cons_P50.KEYCODE_BUTTON_R3,
            Cons_P50.KEYCODE_BUTTON_UP,
            Cons_P50.KEYCODE_BUTTON_DOWN,
            Cons_P50.KEYCODE_BUTTON_LEFT,
            Cons_P50.KEYCODE_BUTTON_RIGHT,
            Cons_P50.KEYCODE_BUTTON_MINUS,
            Cons_P50.KEYCODE_BUTTON_PLUS};

    public static final int[] turboKeys = new int[] {
            Cons_P50.KEYCODE_BUTTON_A,
            Cons_P50.KEYCODE_BUTTON_B,
            Cons_P50.KEYCODE_BUTTON_X,
            Cons_P50.KEYCODE_BUTTON_Y,
            Cons_P50.KEYCODE_BUTTON_L1,
            Cons_P50.KEYCODE_BUTTON_R1,
            Cons_P50.KEYCODE_BUTTON_L2,
            Cons_P50.KEYCODE_BUTTON_R2};

    public static final int[] stickObjects = new int[] {
            Cons_P50.OBJECT_LEFT_STICK,
            Cons_P50.OBJECT_RIGHT_STICK,
            Cons_P50.OBJECT_DPAD};
    public static final int[] motorObjects = new int[] {Cons_P50.OBJECT_LEFT_MOTOR, Cons_P50.OBJECT_RIGHT_MOTOR};
    public static final int[] macroKeys = new int[] {Cons_P50.KEYCODE_BUTTON_M1, Cons_P50.KEYCODE_BUTTON_M2};

    public GameProfile() {
    }

    public String pack() {
        ButtonTurbo item;
        MacroItem mItem;
        MacroProgram mProgram;
        StickProgram sProgram;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bos.write(model);
        bos.write(version);
        for (int key: mapKeys) {
            // SparseIntArray.get returns 0 for a missing key, so an unmapped button is packed with
            // code 0.
            int code = keymap.get(key);
            item = turboArray.get(key);

            // unpack reads each code back as a 4-byte int, so this block is 4 bytes. Each mapKeys
            // entry therefore takes 6 bytes, which is 96 bytes for the 16 buttons.
            byte[] codeBuf = ByteUtils.GetBytes(code);
            bos.write(codeBuf, 0, codeBuf.length);

            // A button missing from turboArray is written as mode 0 and level 0.
            bos.write(item == null ? 0 : item.mode);
            bos.write(item == null ? 0 : item.level);
        }
        for (StickProgram program:stickArray) {
            sProgram = program;
            // With the 2 header bytes, 96 button bytes, 9 stick bytes and 2 motor bytes,
            // everything before the macros is 109 bytes.
            bos.write(sProgram.replace);
            bos.write(sProgram.deadLv);
            bos.write(sProgram.boundLv);
        }
        for(int level: motorArray) {
            bos.write(level);
        }
        for (MacroProgram program:macroArray) {
            mProgram = program;
            if (mProgram == null) {
                bos.write(0);
                bos.write(0);
            } else {
                bos.write(mProgram.repeat);
                // The step count is one byte, so only lists of up to 255 steps come back intact.
                bos.write(mProgram.list.size());
                for (MacroItem macroItem : mProgram.list) {
                    mItem = macroItem;
                    byte[] iBuf = ByteUtils.GetBytes(mItem.keyCode);
                    bos.write(iBuf, 0, iBuf.length);
                    // Duration and interval are cast to short before writing, so values above
                    // 32767 ms wrap negative when read back with GetShort. Each step is 4 + 2 + 2
                    // = 8 bytes.
                    byte[] dBuf = ByteUtils.GetBytes((short)mItem.duration);
                    bos.write(dBuf, 0, dBuf.length);
                    byte[] tBuf = ByteUtils.GetBytes((short)mItem.interval);
                    bos.write(tBuf, 0, tBuf.length);
                }
            }
        }
        byte[] payload = bos.toByteArray();
        // Example: with 3 steps in the first macro and none in the second, the payload is 109 + (2
        // + 24) + 2 = 137 bytes, which is 274 hex characters.
        return HexDump.toHexString(payload);
    }

    public void unpack(String hex) {
        // Overwrites the mapKeys entries in keymap and turboArray, plus every stick, motor and
        // macro slot. Keymap or turbo entries for other keys are left in place.
        // ByteArrayInputStream.read returns -1 past the end, so short input yields -1 fields
        // instead of throwing.
        byte[] payload = HexDump.hexStringToByteArray(hex);
        ByteArrayInputStream bis = new ByteArrayInputStream(payload);
        model = bis.read();
        // Skips the version byte.
        bis.read();
        for (int key: mapKeys) {
            byte[] codeBuf = new byte[4];
            bis.read(codeBuf, 0, codeBuf.length);
            int code = ByteUtils.GetInt(codeBuf, 0);
            keymap.put(key, code);

            ButtonTurbo item = new ButtonTurbo();
            // Each rebuilt turbo entry is tagged with the button it belongs to.
            item.code = key;
            item.mode = bis.read();
            item.level = bis.read();
            turboArray.put(key, item);
        }
        int index = 0;
        while(index < stickObjects.length) {
            StickProgram program = new StickProgram();
            program.object = stickObjects[index];
            program.replace = bis.read();
            program.deadLv = bis.read();
            program.boundLv = bis.read();
            stickArray[index] = program;
            index++;
        }
        index = 0;
        while(index < motorObjects.length) {
            int val = bis.read();
            motorArray[index] = val;
            index++;
        }
        index = 0;
        while(index < macroKeys.length) {
            MacroProgram program = new MacroProgram();
            // Macro programs are always rebuilt fresh, with their trigger key taken from macroKeys
            // in slot order.
            program.keycode = macroKeys[index];
            program.repeat = bis.read();
            // The count comes from one unsigned byte, so it is between 0 and 255, or -1 at end of
            // input, which skips the loop.
            int size = bis.read();
            for (int i = 0; i < size; i++) {
                MacroItem item = new MacroItem();
                byte[] iBuf = new byte[4];
                bis.read(iBuf, 0, iBuf.length);
                item.keyCode = ByteUtils.GetInt(iBuf, 0);
                byte[] dBuf = new byte[2];
                bis.read(dBuf, 0, dBuf.length);
                item.duration = ByteUtils.GetShort(dBuf, 0);
                byte[] tBuf = new byte[2];
                bis.read(tBuf, 0, tBuf.length);
                item.interval = ByteUtils.GetShort(tBuf, 0);
                program.list.add(item);
            }
            macroArray[index] = program;
            index = index + 1;
        }
    }
}
