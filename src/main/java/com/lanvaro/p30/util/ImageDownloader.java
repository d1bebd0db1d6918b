/*
 * On its own thread, asks Glide to load a URL as a Bitmap into a CustomTarget. When the bitmap is
 * ready, it writes it as a PNG named "source_" plus a timestamp into the app's external Pictures
 * directory. It then puts the file's absolute path in the supplied Message and sends it to that
 * message's target. If saving throws, the stack trace is printed and the message is never sent.
 */
package com.lanvaro.p30.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ImageDownloader extends Thread {
    /**
     * The 12-hour "hh" pattern with second precision means two saves within the same second, or
     * twelve hours apart, get the same name, and the later one overwrites the file.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
    private final Message message;
    private final Activity activity;
    private final String url;

    /**
     * message must have a target Handler, because sendToTarget is called on it.
     */
    public ImageDownloader(Message message, Activity activity, String url){
        this.message = message;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        // Glide is bound to the activity's lifecycle; the save happens in the Glide callback, not
        // directly on this thread.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Timber.d("图片大小：%s,%s",resource.getWidth(),resource.getHeight());

                        String fileName = "source_" + format.format(new Date());
                        try {
                            File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            File myCaptureFile = new File(file + File.separator, fileName + ".png");

                            FileOutputStream fos = new FileOutputStream(myCaptureFile);

                            // PNG is lossless, so Android ignores the quality value of 90.
                            resource.compress(Bitmap.CompressFormat.PNG, 90, fos);

                            fos.flush();
                            fos.close();

                            Timber.d("File Path : %s",myCaptureFile.getAbsolutePath());

                            // The receiver gets the absolute path as a String in obj.
                            message.obj = myCaptureFile.getAbsolutePath();
                            message.sendToTarget();

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
