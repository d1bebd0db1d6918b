/*
 * Progress dialog that plays an animated GIF resource through Glide and shows a message. setMsg
 * uses the binding built in onCreate, so it must follow show or create.
 */
package com.lanvaro.k30.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogLoadingBinding;

public class LoadingDialog extends ImmersiveDialog {

    private K30DialogLoadingBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = K30DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // asGif makes Glide decode the drawable as an animation rather than a single frame.
        Glide.with(getContext()).asGif().load(R.drawable.k30_ic_progress).into(binding.imgProgress);
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }
}
