/*
 * On its own thread, draws a view into an ARGB bitmap of its measured size and saves it as a PNG
 * named "preview_" plus a timestamp in the app's external Pictures directory. It then deletes the
 * previous preview file, unless that path equals the new one. Finally it sends the new path, or an
 * empty string if saving failed, through the supplied Message.
 */
package com.lanvaro.p30.util;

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

public class PreviewImgCapturer extends Thread{
    private static final String FILE_PREFIX = "preview_";

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
    private String olderFile;

    private View target;
    private Message message;

    /**
     * olderFile is the path of the preview to replace; message needs a target Handler for
     * sendToTarget.
     */
    public PreviewImgCapturer(Message message, View target, String olderFile){
        this.message = message;
        this.target = target;
        this.olderFile = olderFile;
    }

    @Override
    public void run() {
        super.run();
        // Bitmap.createBitmap throws for zero sizes, so target must already have been measured.
        Bitmap bitmap = Bitmap.createBitmap(target.getMeasuredWidth(),
                target.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        target.draw(canvas);

        String fileName = FILE_PREFIX + format.format(new Date());
        String filePath;

        try {
            File file =target.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File myCaptureFile = new File(file + File.separator, fileName + ".png");

            FileOutputStream fos = new FileOutputStream(myCaptureFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.flush();
            fos.close();

            filePath = myCaptureFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty path tells the receiver that saving failed, and the deletion step below
            // still runs.
            filePath = "";
        }

        //删除旧文件
        try {
            // When two captures fall in the same second, the names match and the comparison stops
            // the new file from being deleted. A null olderFile makes new File throw, which the
            // catch absorbs.
            boolean result = !filePath.equals(olderFile) && new File(olderFile).delete();
            Timber.d("Delete older preview image %s",result);
        }catch (Exception e){
            e.printStackTrace();
        }

        message.obj = filePath;
        message.sendToTarget();

    }
}
