/*
 * Decodes a test-mode packet into button states, four stick axes and two trigger values,
 * overwriting the same fields on every unpack call.
 */
package com.lanvaro.p20.device;

import android.util.SparseBooleanArray;

public class TestData {

    private final static int[] key1Sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    private final static int[] key2Sequence = new int[]{9, 10, 11, 12, 13, 14, 15, 16};
    private final static int[] key3Sequence = new int[]{17, 18};
    /**
     * Bytes 2, 3 and 4 of a packet map to these key-id lists in order; bit i of each byte gives
     * the pressed state of the list's entry i, so only bits 0–1 of the third byte are used.
     */
    private final static int[][] seqArray = new int[][]{key1Sequence, key2Sequence, key3Sequence};

    public final SparseBooleanArray pressArray = new SparseBooleanArray();
    public float lx;
    public float ly;
    public float rx;
    public float ry;
    public int lt;
    public int rt;

    public void unpack(byte[] array) {
        int value;

        for (int i = 0; i < seqArray.length; i++) {
            // The byte is sign-extended here, but getBits masks each shifted bit to 0 or 1, so the
            // sign makes no difference.
            value = array[i + 2];
            unpackPressArray(getBits(value), seqArray[i]);
        }

        // Sticks come from bytes 5–8 and triggers from bytes 9–10 as 0–255, so a packet needs at
        // least 11 bytes.
        lx = unpackStickValue(array[5]);
        ly = unpackStickValue(array[6]);
        rx = unpackStickValue(array[7]);
        ry = unpackStickValue(array[8]);

        lt = (array[9] & 0xff);
        rt = (array[10] & 0xff);
    }

    private int[] getBits(int value) {
        int[] bits = new int[8];

        for (int i = 0; i < 8; i++) {
            bits[i] = value >>> i & 0x01;
        }

        return bits;
    }

    private void unpackPressArray(int[] bits, int[] sequence) {
        for (int i = 0; i < sequence.length; i++) {
            pressArray.put(sequence[i], bits[i] == 1);
        }
    }

    /**
     * Maps a raw byte centred on 128 to about -1..1: 255 gives 1.0, 128 gives 0, 64 gives -0.5 and
     * 0 gives -1.0.
     */
    private float unpackStickValue(byte value) {
        int raw = (value & 0xff);
        float fValue;

        if (raw > 128) {
            fValue = (float) (raw - 128) / (float) (0x7f);
        } else {
            fValue = (float) (128 - raw) / (float) (-0x80);
        }

        return fValue;
    }
}
