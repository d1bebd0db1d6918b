/*
 * Decodes one test-mode notification packet into pressed flags keyed by Wheel codes, plus the raw
 * wheel angle and three pedal values. Button bytes are bit-packed with bit 0 mapping to the first
 * entry of each sequence, pedals and angle are single unsigned bytes, and one byte holds the gear.
 * Wheel_V9 builds a new instance per packet, calls unpack and posts it.
 */
package com.lanvaro.v9.device;

import android.util.SparseBooleanArray;

import com.lanvaro.v9.device.KeyTable.Wheel;

import java.util.Arrays;

public class TestData {

    /**
     * Entry i is bit i of byte 2.
     */
    private final int[] TEST_KEY_SEQUENCE_1 = { Wheel.KEYCODE_SELECT, Wheel.KEYCODE_L3, Wheel.KEYCODE_R3, Wheel.KEYCODE_START, Wheel.KEYCODE_UP, Wheel.KEYCODE_RIGHT, Wheel.KEYCODE_DOWN, Wheel.KEYCODE_LEFT };
    private final int[] TEST_KEY_SEQUENCE_2 = { Wheel.KEYCODE_TRIANGLE, Wheel.KEYCODE_CIRCLE, Wheel.KEYCODE_CROSS, Wheel.KEYCODE_SQUARE, Wheel.KEYCODE_L1, Wheel.KEYCODE_R1, Wheel.KEYCODE_L2, Wheel.KEYCODE_R2 };
    /**
     * Only four entries, so bits 4 to 7 of byte 4 are not read.
     */
    private final int[] TEST_KEY_SEQUENCE_3 = { Wheel.KEYCODE_HOME, Wheel.KEYCODE_HL, Wheel.KEYCODE_HR, Wheel.KEYCODE_PROGRAM };

    /**
     * Empty, so the loop over byte 12 stores nothing.
     */
    private final int[] TEST_KEY_SEQUENCE_4 = { };

    /**
     * getPressArray returns this same instance, so a later unpack changes what callers already
     * hold.
     */
    private final SparseBooleanArray pressArray = new SparseBooleanArray();

    private byte[] source;
    private int angle;
    private int acc;
    private int brake;
    private int clutch;

    public TestData() {
    }

    public SparseBooleanArray getPressArray() {
        return pressArray;
    }

    public int getAngle() {
        return angle;
    }

    public int getAcc() {
        return acc;
    }

    public int getBrake() {
        return brake;
    }

    public int getClutch() {
        return clutch;
    }

    /**
     * The packet must be at least 14 bytes, since index 13 is read. Example: byte 2 = 0x09 sets
     * bits 0 and 3, so SELECT and START become true and the other six false.
     */
    public void unpack(byte[] bytes) {

        // An identical packet leaves all earlier results unchanged.
        if (Arrays.equals(source, bytes)) {
            return;
        }
        source = bytes;

        // The 0xFF mask turns a signed byte into 0 to 255, so byte -128 becomes 128 with only bit
        // 7 set.
        int[] keyArray = toBits(bytes[2] & 0xFF);
        for (int i = 0; i < TEST_KEY_SEQUENCE_1.length; i++) {
            pressArray.put(TEST_KEY_SEQUENCE_1[i], keyArray[i] == 1);
        }

        int[] keyArray2 = toBits(bytes[3] & 0xFF);
        for (int i = 0; i < TEST_KEY_SEQUENCE_2.length; i++) {
            pressArray.put(TEST_KEY_SEQUENCE_2[i], keyArray2[i] == 1);
        }

        int[] keyArray3 = toBits(bytes[4] & 0xFF);
        for (int i = 0; i < TEST_KEY_SEQUENCE_3.length; i++) {
            pressArray.put(TEST_KEY_SEQUENCE_3[i], keyArray3[i] == 1);
        }

        // Bytes 5, 7 and 11 are not read.
        angle = bytes[6] & 0xFF;
        acc = bytes[8] & 0xFF;
        brake = bytes[9] & 0xFF;
        clutch = bytes[10] & 0xFF;

        pressArray.put(Wheel.KEYCODE_ACCELERATOR, acc > 0);
        pressArray.put(Wheel.KEYCODE_BRAKE, brake > 0);
        pressArray.put(Wheel.KEYCODE_CLUTCH, clutch > 0);

        int[] keyArray4 = toBits(bytes[12] & 0xFF);
        for (int i = 0; i < TEST_KEY_SEQUENCE_4.length; i++) {
            pressArray.put(TEST_KEY_SEQUENCE_4[i], keyArray4[i] == 1);
        }

        // Values 1 to 6 select that gear and 0xFF reverse; any other value, such as 0, leaves all
        // seven gear flags false.
        int gear = bytes[13] & 0xFF;
        pressArray.put(Wheel.KEYCODE_GEAR_1, gear == 1);
        pressArray.put(Wheel.KEYCODE_GEAR_2, gear == 2);
        pressArray.put(Wheel.KEYCODE_GEAR_3, gear == 3);
        pressArray.put(Wheel.KEYCODE_GEAR_4, gear == 4);
        pressArray.put(Wheel.KEYCODE_GEAR_5, gear == 5);
        pressArray.put(Wheel.KEYCODE_GEAR_6, gear == 6);
        pressArray.put(Wheel.KEYCODE_GEAR_R, gear == 0xFF);
    }

    /**
     * Least significant bit first: 0x05 gives [1,0,1,0,0,0,0,0]; the shift binds tighter than the
     * mask.
     */
    private int[] toBits(int value) {
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = value >> i & 0x01;
        }
        return bits;
    }
}
