/*
 * Shows a hint layout from its view binding with no buttons wired. Back press or a touch outside
 * closes it, and nothing is reported when it closes.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50sDialogModeHintBinding;

/**
 * 提示弹窗
 */
public class ModeHintDialog extends ImmersiveDialog {

    public ModeHintDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P50sDialogModeHintBinding binding = P50sDialogModeHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
