/*
 * Decodes a 15-byte live input report into button states and four stick axes, refilling one object
 * in place on each unpack call.
 */
package com.lanvaro.p50.device;

import android.util.SparseBooleanArray;

import com.lanvaro.p50.util.ByteUtils;

public class TestData {
    private static final int[] BYTE1_SEQUENCE = new int[]{};
    private static final int[] BYTE2_SEQUENCE = new int[]{};
    /**
     * Row i lists the key codes for report byte i + 1; entry j takes bit j of GetBits' result for
     * that byte.
     */
    private static final int[] BYTE3_SEQUENCE = new int[]{Cons_P50.KEYCODE_BUTTON_CAP, Cons_P50.KEYCODE_BUTTON_HOME, Cons_P50.KEYCODE_BUTTON_M1, Cons_P50.KEYCODE_BUTTON_M2};
    private static final int[][] SEQUENCES = new int[][]{BYTE1_SEQUENCE, BYTE2_SEQUENCE, BYTE3_SEQUENCE};

    public SparseBooleanArray pressMap = new SparseBooleanArray();
    public float lx;
    public float ly;
    public float rx;
    public float ry;

    /**
     * Bytes 1 to 3 hold button bits, and bytes 4 to 7 hold the axes lx, ly, rx and ry.
     */
    public void unpack(byte[] bs) {
        for (int i = 0; i < SEQUENCES.length; i++) {
            int[] source = SEQUENCES[i];
            unpackPressArray(ByteUtils.GetBits(bs[i + 1]), source);
        }
        lx = unpackStickValue(bs[4]);
        ly = unpackStickValue(bs[5]);
        rx = unpackStickValue(bs[6]);
        ry = unpackStickValue(bs[7]);
    }

    private void unpackPressArray(int[] bits, int[] target) {
        for (int i = 0; i < target.length; i++) {
            pressMap.put(target[i], bits[i] == 1);
        }
    }

    private float unpackStickValue(byte data) {
        int value = ByteUtils.toUnsignedInt(data);
        // Centres on 128 and scales to about -1..1: 255 gives 1.0, 128 gives 0, 64 gives -0.5 and
        // 0 gives -1.0.
        return value > 128 ? (value - 128f) / 127 : (128 - value) / -128f;
    }

    @Override
    public String toString() {
        return "TestData{" +
                "lx=" + lx +
                "" + ly +
                "" + rx +
                "" + ry +
                '}';
    }
}
