/*
 * Presents a dialog with one message line, using the default dialog theme instead of a given
 * style. onCreate inflates the layout through view binding and keeps the binding so setMsg can
 * change the text. No click handlers are set here.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.databinding.P50DialogLoadingBinding;

public class LoadingDialog extends ImmersiveDialog {

    private P50DialogLoadingBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Call only after onCreate has built the binding.
     */
    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }
}
