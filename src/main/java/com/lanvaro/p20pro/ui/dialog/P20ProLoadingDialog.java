/*
 * Blocking progress dialog. It uses the pink or the standard layout according to the stored theme
 * preference and starts with a default loading message.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogLoadingBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogLoadingPinkBinding;

/**
 * Spinner with a message that stays until its owner dismisses it. setMessage needs the views, so
 * call it after show().
 */
public class P20ProLoadingDialog extends ImmersiveDialog {
    private AppCompatTextView tvMsg;

    public P20ProLoadingDialog(Context context) {
        super(context, R.style.p20_pro_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches cannot close it, so only dismiss() from code removes it.
        setCancelable(false);
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogLoadingPinkBinding binding = P20ProDialogLoadingPinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvMsg = binding.tvMsg;
        } else {
            P20ProDialogLoadingBinding binding = P20ProDialogLoadingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvMsg = binding.tvMsg;
        }
        // Set during the first show, so a message passed to setMessage afterwards replaces this
        // default.
        tvMsg.setText(R.string.p20_pro_dialog_loading_msg);
    }

    public void setMessage(String message) {
        tvMsg.setText(message);
    }
}
