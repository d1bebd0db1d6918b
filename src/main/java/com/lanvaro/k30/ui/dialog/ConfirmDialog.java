/*
 * Modal two-button confirmation dialog whose cancel and confirm taps go to a DialogCallback, which
 * receives the dialog itself. The layout binding is created in onCreate, which Dialog runs on
 * first show or create, so setMsg works only after that.
 */
package com.lanvaro.k30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogConfirmBinding;

public class ConfirmDialog extends ImmersiveDialog {

    private K30DialogConfirmBinding binding;
    private DialogCallback callback;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public DialogCallback getCallback() {
        return callback;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = K30DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so only the two buttons end the dialog.
        setCancelable(false);

        binding.tvCancel.setOnClickListener(view -> {
            if (callback != null) {
                callback.onNegative(this);
            }
            // Cancel always dismisses, whether or not a callback is set.
            dismiss();
        });
        // Confirm does not dismiss; the callback must close the dialog if that is wanted.
        binding.tvSure.setOnClickListener(view -> {
            if (callback != null) {
                callback.onPositive(this);
            }
        });
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    public interface DialogCallback {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }
}
