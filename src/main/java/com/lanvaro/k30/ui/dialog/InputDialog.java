/*
 * Text-entry dialog with a save button. Tapping save hands the EditText itself to the callback,
 * which reads the text and decides whether to dismiss. setHint and setText use the binding made in
 * onCreate, so call them after show or create. Unlike the other dialogs here, it stays cancelable.
 */
package com.lanvaro.k30.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.k30.databinding.K30DialogInputBinding;

public class InputDialog extends ImmersiveDialog {

    private K30DialogInputBinding binding;
    private EditText editText;
    private DialogCallback callback;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard attach to the text field, which is
        // given focus below.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        binding = K30DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.editText.requestFocus();

        binding.tvSave.setOnClickListener(view -> {
            if (callback != null) {
                // Save leaves the dialog open; the callback gets the field, not a copy of its
                // text.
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
        void Input(EditText text);
    }
}
