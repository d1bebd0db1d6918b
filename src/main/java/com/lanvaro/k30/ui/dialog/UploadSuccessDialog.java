/*
 * Centred, wrap-content dialog with a fixed message; it keeps no state, and tapping the close
 * image dismisses it.
 */
package com.lanvaro.k30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogUploadSuccessBinding;

/**
 * Tells that a recommended config was uploaded. Close dismisses it.
 */
public class UploadSuccessDialog extends Dialog {

    public UploadSuccessDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        K30DialogUploadSuccessBinding bind = K30DialogUploadSuccessBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        // getWindow can return null, and then the sizing is skipped instead of failing.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Wrap content on both axes lets the layout set the size instead of the theme's
            // default width.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        bind.imgClose.setOnClickListener(view -> dismiss());
    }
}
