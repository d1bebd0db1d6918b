/*
 * Single-button notice dialog with a settable title and message that reports the button press to
 * an optional callback. Both setters write to views inflated in onCreate, so they need the dialog
 * shown first.
 */
package com.lanvaro.p30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogHintBinding;

public class HintDialog extends ImmersiveDialog {
    private P30DialogHintBinding binding;
    private Callback callback;

    public HintDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setMsg(String title) {
        binding.tvMsg.setText(title);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P30DialogHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Not cancelable, and the button never dismisses by itself, so the callback must close it
        // or it stays up.
        setCancelable(false);

        binding.tvSure.setOnClickListener(view1 -> {
            if (callback != null) {
                // The dialog is passed along so the callback can dismiss it.
                callback.invoke(HintDialog.this);
            }
        });
    }

    public interface Callback {
        void invoke(Dialog dialog);
    }
}
