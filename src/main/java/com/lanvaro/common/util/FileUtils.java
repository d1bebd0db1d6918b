/*
 * Formats byte counts as readable sizes and reads a whole asset file into one string.
 */
package com.lanvaro.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class FileUtils {

    public static final int GB_SIZE = 1024 * 1024 * 1024;
    public static final int MB_SIZE = 1024 * 1024;
    public static final int KB_SIZE = 1024;

    /**
     * Picks the largest unit the size reaches and prints two decimals, followed by three spaces.
     * For example, 1536 gives "1.50KB   " and 500 gives "500B   ". Zero and negative sizes fall to
     * the byte branch.
     */
    public static String getFileSize(int size) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString;
        if (size / GB_SIZE >= 1) {
            fileSizeString = df.format((float) size / GB_SIZE) + "GB   ";
        } else if (size / MB_SIZE >= 1) {
            fileSizeString = df.format((float) size / MB_SIZE) + "MB   ";
        } else if (size / KB_SIZE >= 1) {
            fileSizeString = df.format((float) size / KB_SIZE) + "KB   ";
        } else {
            fileSizeString = size + "B   ";
        }
        return fileSizeString;
    }

    /**
     * Lines are joined without their line breaks, which suits JSON. A missing file or read error
     * is printed, and the text read so far, possibly empty, is returned.
     */
    public static String readJsonFromAssets(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
