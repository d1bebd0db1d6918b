/*
 * A two-button confirmation dialog built from a view binding. Each button passes the click and the
 * dialog to the caller's Callback, and the callback decides whether to dismiss.
 */
package com.lanvaro.v9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9DialogConfirmBinding;

public class ConfirmDialog extends Dialog {

    private Callback callback;
    private V9DialogConfirmBinding binding;

    public ConfirmDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned here, so setMsg and the button-text setters need onCreate to
        // have run first, which happens on the first show() or create().
        binding = V9DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither listener dismisses the dialog, and with no callback set the buttons do nothing.
        binding.tvCancel.setOnClickListener(v -> {
            if (callback != null) callback.onNegative(this);
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback != null) callback.onPositive(this);
        });
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    public void setPositiveButton(String text) {
        binding.tvSure.setText(text);
    }

    public void setNegativeButton(String text) {
        binding.tvCancel.setText(text);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }
}
