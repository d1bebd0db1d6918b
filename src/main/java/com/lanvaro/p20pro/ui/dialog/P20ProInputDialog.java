/*
 * Single-field text entry dialog. It uses the pink or the standard layout according to the stored
 * theme preference, gives it a fixed title, and wires cancel to dismiss and confirm to the
 * callback. Only the edit field is kept as a member, because setContent and the confirm listener
 * read it after onCreate.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogInputBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogInputPinkBinding;

/**
 * Asks for a name. Confirm hands the dialog and the typed text to the callback, which dismisses
 * it. setContent needs the views, so call it after show().
 */
public class P20ProInputDialog extends ImmersiveDialog {
    private AppCompatEditText etContent;
    private Callback callback;

    public P20ProInputDialog(Context context) {
        super(context, R.style.p20_pro_Dialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow() can be null, so the flag is only cleared when a window exists.
        if (getWindow() != null) {
            // With FLAG_ALT_FOCUSABLE_IM cleared, the window can work with the soft keyboard, so
            // the edit field can take typing.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        AppCompatTextView tvTitle, tvNegative, tvPositive;
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogInputPinkBinding binding = P20ProDialogInputPinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            etContent = binding.etContent;
            tvTitle = binding.tvTitle;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        } else {
            P20ProDialogInputBinding binding = P20ProDialogInputBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            etContent = binding.etContent;
            tvTitle = binding.tvTitle;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        }
        // The title is always the fixed input prompt; callers can only change the field's text.
        tvTitle.setText(R.string.p20_pro_dialog_input_title);
        tvNegative.setOnClickListener(v -> dismiss());
        tvPositive.setOnClickListener(v -> {
            if (callback != null) {
                // Hands over the field's live Editable, not a String copy; it may be null or
                // empty, and a later edit of the field changes it.
                callback.onConfirm(this, etContent.getText());
            }
        });
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    public interface Callback {
        void onConfirm(Dialog dialog, @Nullable Editable text);
    }
}
