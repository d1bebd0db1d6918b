/*
 * Centred, wrap-content dialog showing one QR bitmap. The image may be set before or after the
 * dialog is created: setImage stores it and pushes it to the view when the binding exists, and
 * onCreate applies a stored image, so whichever happens last shows it.
 */
package com.lanvaro.k30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogQrcodeBinding;

/**
 * Shows the QR code of a shared config. Close dismisses it.
 */
public class QrcodeDialog extends Dialog {

    /**
     * Null until onCreate runs, which is why setImage checks it.
     */
    private K30DialogQrcodeBinding bind;
    private Bitmap image;

    public QrcodeDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = K30DialogQrcodeBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        bind.imgClose.setOnClickListener(view -> dismiss());
        // Covers the case where setImage ran before show() created the views.
        if (image != null) bind.imgQrcode.setImageBitmap(image);
    }

    /**
     * The image is kept and shown once the dialog's views exist.
     */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
        if (bind != null) bind.imgQrcode.setImageBitmap(bitmap);
    }
}
