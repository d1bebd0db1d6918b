/*
 * Two-button confirmation dialog. It picks the pink or the standard layout from the stored theme
 * preference ("pink" or anything else), then wires both buttons to the same three views. Closing
 * after confirm is left to the callback.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogConfirmBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogConfirmPinkBinding;

/**
 * Question with cancel and confirm. Cancel dismisses; confirm hands the dialog to the callback,
 * which dismisses it. setContent needs the views, so call it after show().
 */
public class P20ProConfirmDialog extends ImmersiveDialog {
    /**
     * Null until onCreate has run.
     */
    private AppCompatTextView tvTitle, tvNegative, tvPositive;
    private Callback callback;

    public P20ProConfirmDialog(Context context) {
        super(context, R.style.p20_pro_Dialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogConfirmPinkBinding binding = P20ProDialogConfirmPinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        } else {
            P20ProDialogConfirmBinding binding = P20ProDialogConfirmBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        }
        // Cancel only dismisses; the callback is not told.
        tvNegative.setOnClickListener(v -> dismiss());
        // Confirm never dismisses here, so with no callback set the tap does nothing and the
        // dialog stays open.
        tvPositive.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(this);
            }
        });
    }

    public void setContent(String content) {
        // The question goes into tvTitle; this dialog has no separate message view.
        tvTitle.setText(content);
    }

    public interface Callback {
        void onConfirm(Dialog dialog);
    }
}
