/*
 * Computes a 16-bit checksum over the whole array by feeding each byte into the top of the
 * register and then shifting left eight times.
 */
package com.lanvaro.p50.util;

/**
 * 16-bit CRC of a firmware file, sent with the OTA ready command (CRC-16/CCITT-FALSE: polynomial
 * 0x1021, initial value 0xFFFF).
 */
public class CRC16 {

    public static short calc(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // Bits above 16 build up in the int but never reach bit 15, and the cast keeps only the
        // low 16. Results above 0x7FFF come back negative, and an empty array gives -1.
        return (short) crc;
    }
}
