/*
 * Fetches an image from a URL through Glide as a Bitmap, saves it as a PNG in the app's external
 * pictures folder and passes the saved path back through a Message the caller supplies. The
 * Message is sent only after the file is written; if writing throws, nothing is sent.
 */
package com.lanvaro.k30.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;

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

    private final Message message;
    private final String url;
    private final Activity activity;

    public ImageDownloader(Message message, Activity activity, String url) {
        this.message = message;
        this.activity = activity;
        this.url = url;
    }

    /**
     * Names resolve to the second on a 12-hour clock, so two images saved in the same second get
     * the same name and the later file replaces the earlier one.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);

    @Override
    public void run() {
        super.run();
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                String filename = "source_" + format.format(new Date());
                try {
                    File parent = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File img = new File(parent + File.separator, filename + ".png");
                    FileOutputStream fos = new FileOutputStream(img);
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    resource.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                    Timber.d("File Path : %s", img.getAbsolutePath());
                    // The handler receives the absolute path as obj, on whatever thread owns the
                    // Message's target.
                    message.obj = img.getAbsolutePath();
                    message.sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }
}
