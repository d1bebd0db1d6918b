/*
 * Converts byte arrays to uppercase hex text, with or without spaces between bytes, and parses
 * unspaced hex back into bytes.
 */
package com.lanvaro.common.util;

/**
 * Bytes to hex text and back: logging, and packets kept as hex strings.
 */
public class HexDump {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // High nibble first; the mask removes sign extension, so the byte -91 (0xA5) becomes
            // A5.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String toHexStringWithSpace(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            // A space goes before every byte except the first, so {1, 2} gives 01 02.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        // Two characters make one byte; an odd last character is ignored, and a non-hex pair
        // throws NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
