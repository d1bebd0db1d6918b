/*
 * Decodes a raw test report into the state of sixteen buttons, two sticks and two triggers, and
 * each unpack call overwrites it in place. The getters return the live SparseBooleanArray and
 * arrays, so anything read through them changes after the next unpack.
 */
package com.lanvaro.p20pro.device;

import android.util.SparseBooleanArray;

public class TestData {

    /**
     * Bit order for data[2]: bit 0 is UP, through bit 7, which is Y.
     */
    private final int[] BUTTONS_SEQUENCE_1 = {
            Protocol.KEYCODE_UP,
            Protocol.KEYCODE_RIGHT,
            Protocol.KEYCODE_DOWN,
            Protocol.KEYCODE_LEFT,
            Protocol.KEYCODE_A,
            Protocol.KEYCODE_B,
            Protocol.KEYCODE_X,
            Protocol.KEYCODE_Y
    };

    private final int[] BUTTONS_SEQUENCE_2 = {
            Protocol.KEYCODE_L1,
            Protocol.KEYCODE_R1,
            Protocol.KEYCODE_SELECT,
            Protocol.KEYCODE_START,
            Protocol.KEYCODE_L3,
            Protocol.KEYCODE_R3,
            Protocol.KEYCODE_L2,
            Protocol.KEYCODE_R2
    };

    private final SparseBooleanArray pressArray;

    private final int[] ls;
    private final int[] rs;
    private int lt;
    private int rt;

    public TestData() {
        pressArray = new SparseBooleanArray();
        // 128 is the midpoint of the 0 to 255 range that unpack stores, and it holds until the
        // first report arrives.
        ls = new int[] {128, 128};
        rs = new int[] {128, 128};
    }

    public SparseBooleanArray getPressArray() {
        return pressArray;
    }
    public int[] getLs() {
        return ls;
    }
    public int[] getRs() {
        return rs;
    }
    public int getLt() {
        return lt;
    }
    public int getRt() {
        return rt;
    }

    /**
     * Needs at least 11 bytes, or it throws ArrayIndexOutOfBoundsException. Example: data[2] =
     * 0x21 sets bits 0 and 5, so UP and B read as pressed and the other six keys from that byte
     * read as released.
     */
    public void unpack(byte[] data) {
        int[] keyState = getBits(data[2]);
        for (int i = 0; i < BUTTONS_SEQUENCE_1.length; i++) {
            pressArray.put(BUTTONS_SEQUENCE_1[i], keyState[i] == 1);
        }
        int[] keyState2 = getBits(data[3]);
        for (int i = 0; i < BUTTONS_SEQUENCE_2.length; i++) {
            pressArray.put(BUTTONS_SEQUENCE_2[i], keyState2[i] == 1);
        }
        // Masking with 0xff turns the signed byte into 0 to 255; for example, byte -128 becomes
        // 128.
        ls[0] = data[5] & 0xff;
        ls[1] = data[6] & 0xff;
        rs[0] = data[7] & 0xff;
        rs[1] = data[8] & 0xff;
        lt = data[9] & 0xff;
        rt = data[10] & 0xff;
    }

    /**
     * Reads the least significant bit first. The byte argument is sign-extended to an int, but
     * only the low eight bits are read, so negative bytes decode correctly.
     */
    private int[] getBits(int value) {
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (value >>> i) & 1;
        }
        return bits;
    }
}
