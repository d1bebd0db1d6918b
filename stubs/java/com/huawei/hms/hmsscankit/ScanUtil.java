// Stand-in for the scan kit SDK (com.huawei.hms), which no registry here serves: builds a QR code
// bitmap by handing on to ZXing.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public class ScanUtil {

    public static Bitmap buildBitmap(String content, int type, int width, int height,
                                     HmsBuildBitmapOption options) throws WriterException {
        try {
            // Always a black-on-white QR code here; the kit draws the barcode format that type
            // names, with the colors and margin that options give.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
