/*
 * Text-entry dialog whose save button passes the live EditText to a callback, which reads or
 * checks the value itself. Hint and text setters touch the inflated views, so they need onCreate
 * to have run. Saving does not close the dialog; the callback owns that step.
 */
package com.lanvaro.p30.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p30.databinding.P30DialogInputBinding;

public class InputDialog extends ImmersiveDialog {
    private P30DialogInputBinding binding;
    private EditText editText;
    private DialogCallback callback;

    public InputDialog(Context context) {
        // Uses the parent's default theme, not the shared dialog style the other dialogs pass.
        super(context);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing this flag lets the input method window work with the edit field in this
            // dialog window.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        binding = P30DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Focuses the field as soon as it is shown, so typing can start at once.
        binding.editText.requestFocus();

        binding.tvSave.setOnClickListener(v -> {
            if (callback != null) {
                callback.Input(binding.editText);
            }
        });
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public interface DialogCallback {
        void Input(EditText editText);
    }
}
