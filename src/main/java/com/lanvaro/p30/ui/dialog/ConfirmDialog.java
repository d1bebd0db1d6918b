/*
 * Two-button confirmation dialog that hands either choice to a caller-supplied callback. The
 * layout is inflated in onCreate, so setMsg only works once the dialog has been shown. Cancel
 * tells the callback and then closes the dialog itself. Confirm only tells the callback, so the
 * callback decides whether to dismiss.
 */
package com.lanvaro.p30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogConfirmBinding;

public class ConfirmDialog extends ImmersiveDialog {

    private P30DialogConfirmBinding binding;
    /**
     * Optional, and may be swapped at any time; each click reads the current value.
     */
    private DialogCallback callback;

    public ConfirmDialog(Context context) {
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
        binding = P30DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back press and outside taps cannot close it, so the dialog ends only through its buttons
        // or the caller.
        setCancelable(false);
        binding.tvCancel.setOnClickListener(view -> {
            if (callback != null) {
                callback.onNegative(this);
            }
            ConfirmDialog.this.dismiss();
        });
        // Unlike cancel, this does not dismiss; with no callback set, tapping confirm leaves the
        // dialog open.
        binding.tvSure.setOnClickListener(view -> {
            if (callback != null) {
                callback.onPositive(this);
            }
        });
    }

    /**
     * Throws if called before onCreate, because binding is still null then.
     */
    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    public interface DialogCallback {
        void onNegative(Dialog dialog);

        void onPositive(Dialog dialog);
    }
}
