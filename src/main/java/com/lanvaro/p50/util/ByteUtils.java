/*
 * Converts between Java numbers and byte arrays, mostly in big-endian order, and adds helpers for
 * unsigned bytes and single bits.
 */
package com.lanvaro.p50.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {

    public static int toUnsignedInt(byte x) {
        // Masking removes sign extension: (byte)0xF0 is -16 as an int and 240 after the mask.
        return ((int) x) & 0xff;
    }

    public static long GetLong(byte[] src, int offset) {
        // Reads little-endian, unlike the other readers; wrap throws IndexOutOfBoundsException if
        // fewer than 8 bytes follow offset.
        ByteBuffer bb = ByteBuffer.wrap(src, offset, 8);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return bb.getLong();
    }

    public static int GetInt(byte[] src, int offset){
        ByteBuffer bb = ByteBuffer.wrap(src, offset, 4);
        bb.order(ByteOrder.BIG_ENDIAN);
        return bb.getInt();
    }

    public static short GetShort(byte[] src, int offset){
        ByteBuffer bb = ByteBuffer.wrap(src, offset, 2);
        bb.order(ByteOrder.BIG_ENDIAN);
        // The result is signed: bytes 0xFF, 0xFE give -2.
        return bb.getShort();
    }

    public static byte[] GetBytes(int num){
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(num);
        return bb.array();
    }

    public static byte[] GetBytes(short num){
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putShort(num);
        return bb.array();
    }

    public static byte[] GetBytes(char num){
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putChar(num);
        return bb.array();
    }

    public static int[] GetBits(int num){
        int[] data = new int[8];
        // Index 0 holds the lowest bit and only bits 0 to 7 are read, e.g. 5 gives
        // [1,0,1,0,0,0,0,0].
        for (int i = 0; i < 8; ++i) {
            int v = (num >> i) & 1;
            data[i] = v;
        }
        return data;
    }

}
