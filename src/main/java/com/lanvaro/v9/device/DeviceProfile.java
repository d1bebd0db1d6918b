/*
 * Holds a device profile, made of a key map of 36 entries plus angle, sensitivity and vibration,
 * and converts it to and from three 20-byte frames. pack produces all three frames at once. unpack
 * takes one received frame and updates only the fields that frame carries, so a full profile needs
 * frames 0, 1 and 2. Byte 2 of each frame is its index and selects the layout.
 */
package com.lanvaro.v9.device;

import android.util.SparseIntArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DeviceProfile {
    /**
     * Keys 0 to 16 go in frame 0 and keys 17 to 33 in frame 1. Seventeen keys at offset 3 fill a
     * 20-byte frame exactly, leaving no room for keys 34 and 35, which travel in frame 2.
     */
    private final int[] PROFILE_KEY_SEQUENCE_1 = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16
    };
    private final int[] PROFILE_KEY_SEQUENCE_2 = {
            17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33
    };

    /**
     * Maps key index to its assigned value. getKeymap returns this live array, so callers edit the
     * profile through it.
     */
    private final SparseIntArray keymap = new SparseIntArray();
    private int angle = 90;
    private int sensitivity;
    private int vibrate;

    public SparseIntArray getKeymap() {
        return keymap;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public byte[][] pack() {
        byte[][] result = new byte[3][];
        for (int re = 0; re < 3; re++) {
            byte[] d = new byte[20];
            int index = 0;
            d[index++] = (byte) 0x52;
            d[index++] = 0x00;
            d[index++] = (byte) re;
            if (re == 0) {
                for (int i = 0; i < PROFILE_KEY_SEQUENCE_1.length; i++) {
                    int key = PROFILE_KEY_SEQUENCE_1[i];
                    // An unset key defaults to its own index, so an empty map sends 5 for key 5.
                    // Values above 255 keep only their low 8 bits.
                    d[index++] = (byte) keymap.get(key, key);
                }
            }
            if (re == 1) {
                for (int i = 0; i < PROFILE_KEY_SEQUENCE_2.length; i++) {
                    int key = PROFILE_KEY_SEQUENCE_2[i];
                    d[index++] = (byte) keymap.get(key, key);
                }
            }
            if (re == 2) {
                d[index++] = (byte) keymap.get(34, 34);
                d[index++] = (byte) keymap.get(35, 35);
                // Angle is written little-endian, so 900 becomes 0x84 then 0x03. Bytes 9 to 19 of
                // frame 2 stay zero.
                d[index++] = (byte) (angle & 0xFF);
                d[index++] = (byte) ((angle >> 8) & 0xFF);
                d[index++] = (byte) sensitivity;
                d[index++] = (byte) vibrate;
            }
            result[re] = d;
        }
        return result;
    }

    public void unpack(byte[] d) {
        // A frame index other than 0, 1 or 2 changes nothing. Frames 0 and 1 read bytes 3 to 19,
        // so they need 20 bytes; frame 2 needs 9 bytes.
        int re = d[2] & 0xff;
        if (re == 0) {
            for (int i = 0; i < PROFILE_KEY_SEQUENCE_1.length; i++) {
                int key = PROFILE_KEY_SEQUENCE_1[i];
                keymap.put(key, d[3 + i] & 0xff);
            }
        }
        if (re == 1) {
            for (int i = 0; i < PROFILE_KEY_SEQUENCE_2.length; i++) {
                int key = PROFILE_KEY_SEQUENCE_2[i];
                keymap.put(key, d[3 + i] & 0xff);
            }
        }
        if (re == 2) {
            keymap.put(34, d[3] & 0xff);
            keymap.put(35, d[4] & 0xff);
            // getShort is signed, so 0x84 0x03 gives 900, but raw values above 32767 come back
            // negative.
            angle = ByteBuffer.wrap(d, 5, 2)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .getShort();
            sensitivity = d[7] & 0xff;
            vibrate = d[8] & 0xff;
        }
    }
}
