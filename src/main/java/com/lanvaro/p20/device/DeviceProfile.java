/*
 * Converts a controller profile to and from ten 20-byte packets. The profile holds key mapping,
 * turbo mode and level, axis settings, a list of up to sixteen macro steps, sleep level, two motor
 * levels and a macro loop flag. pack builds all ten packets at once. unpack handles one packet,
 * selected by its byte 2, which matches the packet's index in pack's output. Macro steps are
 * spread over packets 4 to 9, so unpack relies on those packets arriving in order.
 */
package com.lanvaro.p20.device;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class DeviceProfile {

    private static final int GAMEPAD_BUTTON_UP = Cons_P20.GAMEPAD_BUTTON_UP;
    private static final int GAMEPAD_BUTTON_RIGHT = Cons_P20.GAMEPAD_BUTTON_RIGHT;
    private static final int GAMEPAD_BUTTON_DOWN = Cons_P20.GAMEPAD_BUTTON_DOWN;
    private static final int GAMEPAD_BUTTON_LEFT = Cons_P20.GAMEPAD_BUTTON_LEFT;

    private static final int GAMEPAD_BUTTON_A = Cons_P20.GAMEPAD_BUTTON_A;
    private static final int GAMEPAD_BUTTON_B = Cons_P20.GAMEPAD_BUTTON_B;
    private static final int GAMEPAD_BUTTON_X = Cons_P20.GAMEPAD_BUTTON_X;
    private static final int GAMEPAD_BUTTON_Y = Cons_P20.GAMEPAD_BUTTON_Y;

    private static final int GAMEPAD_BUTTON_L1 = Cons_P20.GAMEPAD_BUTTON_L1;
    private static final int GAMEPAD_BUTTON_R1 = Cons_P20.GAMEPAD_BUTTON_R1;
    private static final int GAMEPAD_BUTTON_BACK = Cons_P20.GAMEPAD_BUTTON_BACK;
    private static final int GAMEPAD_BUTTON_START = Cons_P20.GAMEPAD_BUTTON_START;

    private static final int GAMEPAD_BUTTON_L3 = Cons_P20.GAMEPAD_BUTTON_L3;
    private static final int GAMEPAD_BUTTON_R3 = Cons_P20.GAMEPAD_BUTTON_R3;

    private static final int GAMEPAD_BUTTON_L2 = Cons_P20.GAMEPAD_BUTTON_L2;
    private static final int GAMEPAD_BUTTON_R2 = Cons_P20.GAMEPAD_BUTTON_R2;

    private static final int OBJECT_LS = AxisConfig.OBJECT_LS;
    private static final int OBJECT_RS = AxisConfig.OBJECT_RS;
    private static final int OBJECT_LT = AxisConfig.OBJECT_LT;
    private static final int OBJECT_RT = AxisConfig.OBJECT_RT;
    private static final int OBJECT_DPAD = AxisConfig.OBJECT_DPAD;

    /**
     * The position in this array fixes each button's byte in packets 0–2. Entry i goes to byte i +
     * 3, so bytes 3 to 18 are used.
     */
    private static final int[] keySequence = {
            GAMEPAD_BUTTON_UP, GAMEPAD_BUTTON_RIGHT, GAMEPAD_BUTTON_DOWN, GAMEPAD_BUTTON_LEFT,
            GAMEPAD_BUTTON_A, GAMEPAD_BUTTON_B, GAMEPAD_BUTTON_X, GAMEPAD_BUTTON_Y,
            GAMEPAD_BUTTON_L1, GAMEPAD_BUTTON_R1, GAMEPAD_BUTTON_BACK, GAMEPAD_BUTTON_START,
            GAMEPAD_BUTTON_L3, GAMEPAD_BUTTON_R3, GAMEPAD_BUTTON_L2, GAMEPAD_BUTTON_R2
    };

    /**
     * Axis order for packet 3. DPAD is last and carries only a replace byte.
     */
    private static final int[] axisSequence = {
            OBJECT_LS, OBJECT_RS, OBJECT_LT, OBJECT_RT, OBJECT_DPAD
    };

    public boolean isMacroLoop;

    public SparseIntArray keymap = new SparseIntArray();
    public SparseArray<TurboConfig> turboArray = new SparseArray<>();
    /**
     * The index matches axisSequence. Slots stay null until unpack handles packet 3, and pack
     * dereferences every slot.
     */
    public AxisConfig[] axisArray = new AxisConfig[axisSequence.length];

    public List<MacroSection> macroArray = new ArrayList<>();

    public int sleepLv = 0;
    /**
     * Index 0 and index 1 hold the two motor levels. pack sends each level together with an on/off
     * flag.
     */
    public int[] motorLevels=new int[2];

    /**
     * Bytes 0–2 of every packet are left zero here. Field values are cast to a single byte, so
     * only their low 8 bits survive.
     */
    public byte[][] pack() {
        byte[][] dataList = new byte[10][];
        for (int i = 0; i < 10; i++) {
            byte[] data = new byte[20];
            dataList[i] = data;
        }

        byte[] keyData = dataList[0];
        for (int i = 0; i < keySequence.length; i++) {
            int event = keySequence[i];
            keyData[i + 3] = (byte) keymap.get(event, 0);
        }

        // Every one of the sixteen buttons must have a TurboConfig, or this get returns null and
        // the dereference throws.
        byte[] turboData = dataList[1];
        for (int i = 0; i < keySequence.length; i++) {
            final int event = keySequence[i];
            turboData[i + 3] = (byte) turboArray.get(event).mode;
        }

        turboData = dataList[2];
        for (int i = 0; i < keySequence.length; i++) {
            final int event = keySequence[i];
            turboData[i + 3] = (byte) turboArray.get(event).level;
        }

        byte[] axisData = dataList[3];
        for (int i = 0; i < axisSequence.length; i++) {
            final AxisConfig axis = axisArray[i];
            // idx takes the values 3, 6, 9, 12 and 15, so each axis gets a 3-byte slot. For DPAD,
            // at i = 4, only byte 15 is written.
            final int idx = (i + 1) * 3;
            axisData[idx] = (byte) axis.replace;
            if (i < axisSequence.length - 1) {
                axisData[idx + 1] = (byte) axis.deadLv;
                axisData[idx + 2] = (byte) axis.boundLv;
            }
        }

        // Packets 4–8 carry three macro steps each, and packet 9 carries one, for sixteen steps
        // (indices 0–15). Indices past the list's end are filled with code-0 steps.
        for (int m = 0; m < 6; m++) {
            byte[] data = dataList[m + 4];
            int count = m == 5 ? 1 : 3;// the last macro[15]
            for (int i = 0; i < count; i++) {
                int idx = m * 3 + i;
                MacroSection section = idx < macroArray.size() ? macroArray.get(idx) : new MacroSection(0);
                // A step takes 5 bytes: a code, then a 16-bit little-endian duration, then a
                // delay. The three slots start at bytes 3, 8 and 13.
                int index = 3 + i * 5;
                data[index] = (byte) section.code;
                // The value is truncated to 16 bits. For example, a duration of 300 becomes 0x2C
                // then 0x01.
                byte[] temp = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) section.duration).array();
                data[index + 1] = temp[0];
                data[index + 2] = temp[1];
                temp = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) section.delay).array();
                data[index + 3] = temp[0];
                data[index + 4] = temp[1];
            }
        }

        // This is the same packet that holds the sixteenth macro step in bytes 3–7. The state
        // fields therefore start at byte 8.
        byte[] stateData = dataList[9];
        stateData[8] = (byte) sleepLv;
        stateData[9] = (byte) (motorLevels[0] > 0 ? 1 : 0);
        stateData[10] = (byte) motorLevels[0];
        stateData[11] = (byte) (motorLevels[1] > 0 ? 1 : 0);
        stateData[12] = (byte) motorLevels[1];
        stateData[13] = (byte) (isMacroLoop ? 1 : 0);

        return dataList;
    }

    /**
     * Each call applies only the part of the profile that belongs to the packet index in data[2].
     */
    public void unpack(byte[] data) {
        int cmd = data[2] & 0xFF;

        // keymap
        if (cmd == 0) {
            keymap.clear();
            for (int i = 0; i < keySequence.length; i++) {
                int event = keySequence[i];
                int kc = data[i + 3] & 0xFF;
                keymap.put(event, kc);
            }
        }

        // turbo mode
        if(cmd == 1){
            // Packet 1 recreates every TurboConfig. Packet 2 only updates level, so it must come
            // after packet 1, or get returns null.
            turboArray.clear();
            for (int i = 0; i < keySequence.length; i++) {
                int event = keySequence[i];
                TurboConfig tc = new TurboConfig(event);
                tc.mode = data[i + 3] & 0xFF;
                turboArray.put(event, tc);
            }
        }

        // turbo level
        if(cmd == 2){
            for (int i = 0; i < keySequence.length; i++) {
                int event = keySequence[i];
                TurboConfig tc = turboArray.get(event);
                tc.level = data[i + 3] & 0xFF;
                turboArray.put(event, tc);
            }
        }

        // axis
        if(cmd == 3){
            for (int i = 0; i < axisSequence.length; i++) {
                final AxisConfig axis = new AxisConfig(axisSequence[i]);
                final int idx = (i + 1) * 3;
                axis.replace = data[idx] & 0xFF;
                if (i < axisSequence.length - 1) {
                    axis.deadLv = data[idx + 1] & 0xFF;
                    axis.boundLv = data[idx + 2] & 0xFF;
                }
                axisArray[i] = axis;
            }
        }

        // Packet 4 resets the macro list, and packets 5–9 append to it. Steps with code 0 are
        // skipped, so the list holds only non-empty steps in packet order.
        if(cmd == 4){
            macroArray.clear();
        }

        // macro
        if (cmd >= 4 && cmd <= 8) {
            // Three 5-byte sections per packet, at bytes 3, 8 and 13, as pack writes them.
            for (int i = 3; i < 18; i += 5) {
                int code = data[i] & 0xFF;
                if (code != 0) {
                    MacroSection section = new MacroSection(code);
                    // getShort is signed, so a stored duration above 32767 reads back negative.
                    // For example, 40000 gives -25536.
                    section.duration = ByteBuffer.wrap(data, i + 1, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    section.delay = ByteBuffer.wrap(data, i + 3, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    macroArray.add(section);
                }
            }
        }

        // last macro, sleep, motors, macro loop
        if(cmd == 9){
            int code = data[3] & 0xFF;
            if (code != 0) {
                MacroSection section = new MacroSection(code);
                section.duration = ByteBuffer.wrap(data, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                section.delay = ByteBuffer.wrap(data, 6, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                macroArray.add(section);
            }
            // The flag bytes 9 and 11 are not read. Only the levels at bytes 10 and 12 are
            // restored.
            sleepLv = data[8] & 0xFF;
            motorLevels[0] = data[10] & 0xFF;
            motorLevels[1] = data[12] & 0xFF;
            // Only a byte exactly equal to 1 counts as true.
            isMacroLoop = (data[13] == 1);
        }

    }
}
