/*
 * Shows a non-cancelable confirm prompt and reports its two button taps through a Callback. The
 * message and button labels are set after inflation. The binding exists only once onCreate has
 * run, which happens on the first show(), so setMsg, setNegative and setPositive must be called
 * after show().
 */
package com.lanvaro.play.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayDialogConfirmBinding;

public class ConfirmDialog extends ImmersiveDialog {
    private PlayDialogConfirmBinding binding;

    private Callback callback;

    public ConfirmDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayDialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        // Cancel reports onNegative and then dismisses, even when no callback is set.
        binding.tvCancel.setOnClickListener(v -> {
            if(callback!=null){
                callback.onNegative(this);
            }
            dismiss();
        });

        // The positive button does not dismiss; the callback receives this dialog so it can close
        // it itself.
        binding.tvSure.setOnClickListener(v -> {
            if(callback!=null){
                callback.onPositive(this);
            }
        });
    }

    public void setMsg(String text){
        binding.tvMsg.setText(text);
    }

    public void setNegative(String text){
        binding.tvCancel.setText(text);
    }

    public void setPositive(String text){
        binding.tvSure.setText(text);
    }

    public interface Callback{
        void onPositive(Dialog dialog);
        void onNegative(Dialog dialog);
    }
}
