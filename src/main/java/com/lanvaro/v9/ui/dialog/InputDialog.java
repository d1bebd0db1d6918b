/*
 * A single-field text dialog that back and outside touches cannot close; its one button passes the
 * dialog and the field's current text to the Callback.
 */
package com.lanvaro.v9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9DialogInputBinding;

public class InputDialog extends Dialog {

    private Callback callback;
    private V9DialogInputBinding binding;

    public InputDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setText and setHint use binding, which exists only once this has run on the first show()
        // or create().
        binding = V9DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With both cancel paths off, the dialog closes only if the callback dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvSave.setOnClickListener(v -> {
            if (callback != null) callback.invoke(this, binding.editText.getText().toString());
        });
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(Dialog dialog, String text);
    }
}
