/*
 * Presents a fixed dialog in the common dialog style with nothing to configure. onCreate inflates
 * its layout through view binding and makes the close icon dismiss it. The binding stays local
 * because no other method touches the views.
 */
package com.lanvaro.p30.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogUploadSuccessBinding;

/**
 * Tells that a recommended config was uploaded. Close dismisses it.
 */
public class UploadSuccessDialog extends ImmersiveDialog {

    public UploadSuccessDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P30DialogUploadSuccessBinding binding = P30DialogUploadSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgClose.setOnClickListener(v -> dismiss());
    }
}
