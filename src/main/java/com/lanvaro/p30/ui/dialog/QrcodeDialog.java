/*
 * Presents a dialog in the common dialog style that shows one bitmap and closes from its close
 * icon. onCreate inflates the layout through view binding and stores the binding, which stays null
 * until the dialog is first created, and setImage writes into it.
 */
package com.lanvaro.p30.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogQrcodeBinding;

/**
 * Shows the QR code of a shared config. Close dismisses it.
 */
public class QrcodeDialog extends ImmersiveDialog {
    private P30DialogQrcodeBinding binding;

    public QrcodeDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P30DialogQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Needs binding, so call it after show().
     */
    public void setImage(Bitmap bitmap) {
        binding.imgQrcode.setImageBitmap(bitmap);
    }
}
