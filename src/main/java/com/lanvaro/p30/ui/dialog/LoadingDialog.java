/*
 * Progress dialog that plays an animated GIF with a settable message. setMsg writes to a view
 * inflated in onCreate, so call it only after the dialog is shown.
 */
package com.lanvaro.p30.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogLoadingBinding;

public class LoadingDialog extends ImmersiveDialog {
    private P30DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P30DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Glide decodes the drawable as a GIF so the spinner animates; a plain image load would
        // show only a still frame.
        Glide.with(getContext()).asGif().load(R.drawable.p30_ic_progress).into(binding.imgProgress);
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }
}
