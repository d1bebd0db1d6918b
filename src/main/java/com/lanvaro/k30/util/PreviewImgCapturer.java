package com.lanvaro.k30.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Message;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Renders target into a bitmap, saves it as a PNG, deletes olderFile unless it is the new path,
 * then always sends the message. message.obj is the new path, or an empty string if saving failed.
 */
public class PreviewImgCapturer extends Thread {

    private Message message;
    private View target;
    private String olderFile;
    private static final String FILE_PREFIX = "preview_";

    public PreviewImgCapturer(Message message, View target, String olderFile) {
        this.message = message;
        this.target = target;
        this.olderFile = olderFile;
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);

    @Override
    public void run() {
        super.run();
        // createBitmap throws when the measured width or height is zero, so target must already be
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(target.getMeasuredWidth(), target.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));
        String filename = FILE_PREFIX + format.format(new Date());
        String path = "";
        try {
            File parent = target.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File img = new File(parent + File.separator, filename + ".png");
            FileOutputStream fos = new FileOutputStream(img);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            path = img.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The old file is deleted even if the new save failed, unless it is the new file. A null
            // olderFile throws in the File constructor and is caught here.
            Timber.d("Delete older preview image %s", Boolean.valueOf(!path.equals(olderFile) && new File(olderFile).delete()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        message.obj = path;
        message.sendToTarget();
    }
}
