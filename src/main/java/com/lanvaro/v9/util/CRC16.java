/*
 * Folds each byte into the low end of the register, then shifts right eight times, applying the
 * reflected polynomial whenever a 1 drops out.
 */
package com.lanvaro.v9.util;

/**
 * 16位CRC校验 (CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF).
 */
public class CRC16 {

    /**
     * Checksum of the first len bytes of data, 0..0xFFFF.
     */
    public static int CRC16_Check(byte[] data, int len) {
        int crc = 0xFFFF;
        // len must not exceed data.length; with len 0 the result is 0xFFFF.
        for (int i = 0; i < len; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
