/*
 * Draws text as a QR code bitmap with ZXing, optionally with a logo scaled and centred on top.
 * Both public builders validate their input and pass the non-empty character set, error level and
 * margin as encoder hints. They then copy the bit matrix into an ARGB pixel array row by row. The
 * logo variant hands the finished bitmap to addLogo. Encoder failures are printed and give null,
 * as do empty content and negative sizes.
 */
package com.lanvaro.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrcodeUtil {

    /**
     * 创建不带Logo的二维码
     * @param content 二维码内容
     * @param codeWidth 二维码宽度
     * @param codeHeight 二维码高度
     * @param characterSet 字符集格式
     * @param errorLevel 纠错等级(L,M,Q,H)
     * @param margin 边(白色,数字)
     * @param bkColor 码颜色
     * @param color 码背景颜色
     * @return bitmap/null
     */
    public static Bitmap createQRCodeBitmap(String content, int codeWidth, int codeHeight, String characterSet, String errorLevel, String margin, int bkColor, int color) {
        if (TextUtils.isEmpty(content)) return null;
        if (codeWidth < 0 || codeHeight < 0) return null;
        try {
            // Empty hints are left out, so ZXing uses its own defaults for them.
            Hashtable<EncodeHintType, String> hsTable = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet))
                hsTable.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorLevel))
                hsTable.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            if (!TextUtils.isEmpty(margin))
                hsTable.put(EncodeHintType.MARGIN, margin);

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hsTable);
            // Row-major layout: pixel (x, y) sits at y * codeWidth + x, so x=3, y=2 at width 100
            // is index 203.
            int[] pixels = new int[codeWidth * codeHeight];
            for (int y = 0; y < codeHeight; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    // Set modules take bkColor and clear ones take color.
                    if (matrix.get(x, y)) {
                        pixels[y * codeWidth + x] = bkColor;
                    } else {
                        pixels[y * codeWidth + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            // The stride equals codeWidth because the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null QR bitmap gives null, and a null logo returns the QR bitmap unchanged. A ratio
     * outside 0..1 becomes 0.2.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap, float ratio) {
        if (qrBitmap == null) return null;
        if (logoBitmap == null) return qrBitmap;
        //logo和二维码的比例，超出范围时默认1:5,超出二维码尺寸被系统裁剪
        if (ratio < 0 || ratio > 1.0f) ratio = 0.2f;
        //获取二维码图片的大小
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        // Drawing onto a fresh bitmap leaves the input QR bitmap unmodified.
        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, null);//将二维码的图片画出来

        //设置缩放，主要防止logo大于二维码时，绘制不出来
        float sx = qrBitmapWidth * ratio / logoBitmapWidth;
        // Each axis scales on its own, so a non-square logo takes the QR's aspect. Example: a
        // 400x400 QR with a 100x100 logo at ratio 0.2 gives sx = sy = 0.8, so the logo is drawn
        // 80x80.
        float sy = qrBitmapHeight * ratio / logoBitmapHeight;
        // Scaling about the canvas centre keeps the logo centred after it shrinks or grows.
        canvas.scale(sx, sy, qrBitmapWidth / 2, qrBitmapHeight / 2);
        // This unscaled position puts the logo's centre on the canvas centre, which the scale then
        // keeps fixed.
        canvas.drawBitmap(logoBitmap, qrBitmapWidth / 2 - logoBitmapWidth / 2
                , qrBitmapHeight / 2 - logoBitmapHeight / 2, null);
        return blankBitmap;
    }

    /**
     * 创建带Logo的二维码
     * @param content 二维码内容
     * @param codeWidth 二维码宽度
     * @param codeHeight 二维码高度
     * @param characterSet 字符集格式
     * @param errorLevel 纠错等级(L,M,Q,H)
     * @param margin 边(白色,数字)
     * @param bkColor 码颜色
     * @param color 码背景颜色
     * @param logoBitmap 码中带图
     * @param logo2QRRatio 图占码大小
     * @return bitmap/null
     */
    public static Bitmap createQRCodeBitmap(String content, int codeWidth, int codeHeight, String characterSet, String errorLevel, String margin, int bkColor, int color, Bitmap logoBitmap, float logo2QRRatio) {
        // Uses the same checks and encoding as the builder without a logo.
        if (TextUtils.isEmpty(content)) return null;
        if (codeWidth < 0 || codeHeight < 0) return null;
        try {
            Hashtable<EncodeHintType, String> hsTable = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet))
                hsTable.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorLevel))
                hsTable.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            if (!TextUtils.isEmpty(margin))
                hsTable.put(EncodeHintType.MARGIN, margin);

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hsTable);
            int[] pixels = new int[codeWidth * codeHeight];
            for (int y = 0; y < codeHeight; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * codeWidth + x] = bkColor;
                    } else {
                        pixels[y * codeWidth + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            // Without a logo the plain code is returned; otherwise addLogo composes it.
            if (logoBitmap != null)
                return addLogo(bitmap, logoBitmap, logo2QRRatio);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
