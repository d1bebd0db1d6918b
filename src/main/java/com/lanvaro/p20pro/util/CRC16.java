/*
 * Runs over every byte of the array, feeding each in bit by bit with the most significant bit
 * first.
 */
package com.lanvaro.p20pro.util;

/**
 * CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF, no reflection, no final XOR) of a
 * firmware file.
 */
public class CRC16 {

    public static char calc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // The shifts push crc past 16 bits, and this cast keeps only the low 16.
        return (char) crc;
    }
}
