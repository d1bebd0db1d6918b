/*
 * Asks for a non-empty name in a centered dialog that cannot be cancelled and passes the name to
 * the Callback. Confirming with empty text shows a toast and keeps the dialog open; otherwise the
 * text goes to onInput and the dialog closes. Cancel closes it without calling the callback.
 */
package com.lanvaro.p20.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogInputBinding;

public class InputDialog extends Dialog {
    private Callback callback;

    public InputDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P20DialogInputBinding binding = P20DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // -2 is WRAP_CONTENT, which lets the window size follow the layout.
            params.width = -2;
            params.height = -2;
        }

        binding.tvConfirm.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only zero-length text, so a name made of spaces passes
            // through unchanged.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                Toast.makeText(getContext(), R.string.p20_toast_input_config_name, Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a callback, the entered name is dropped, but the dialog still closes.
            if (callback != null) {
                callback.onInput(binding.etContent.getText().toString());
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    public interface Callback {
        void onInput(String name);
    }
}
