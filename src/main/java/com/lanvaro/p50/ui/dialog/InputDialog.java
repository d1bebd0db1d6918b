/*
 * Asks the user for a name in a centred, non-cancelable dialog and hands the typed text to a
 * Callback. Confirm with an empty field shows a toast and keeps the dialog open. Otherwise the
 * text goes to the callback, if one is set, and the dialog closes. Cancel closes it without
 * calling back.
 */
package com.lanvaro.p50.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50DialogInputBinding;

/**
 * 宏自定义名字弹窗
 */
public class InputDialog extends Dialog {

    private Callback callback;

    public InputDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P50DialogInputBinding binding = P50DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvConfirm.setOnClickListener(v -> {
            // Only empty text is rejected. Whitespace-only input passes TextUtils.isEmpty and is
            // returned exactly as typed.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                Toast.makeText(getContext(), R.string.p50_toast_input_config_name, Toast.LENGTH_SHORT).show();
                return;
            }
            if (null != callback) {
                callback.onInput(binding.etContent.getText().toString());
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // Back press and outside touch are off, so the two buttons are the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 回调接口
     */
    public interface Callback {
        void onInput(String name);
    }
}
