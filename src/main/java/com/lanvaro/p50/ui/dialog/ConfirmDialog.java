/*
 * Shows a centred, non-cancelable message dialog whose confirm and cancel buttons forward to a
 * Callback, passing the dialog itself. Neither button dismisses the dialog; the callback decides
 * whether to close it. setMsg writes into the binding created in onCreate, so call it only after
 * the dialog has been shown, because binding is null before that.
 */
package com.lanvaro.p50.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50DialogConfirmBinding;

/**
 * 确认框
 */
public class ConfirmDialog extends ImmersiveDialog {

    private Callback callback;
    private P50DialogConfirmBinding binding;

    public ConfirmDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With back press and outside touch disabled, the two buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) DimensUtil.getDpUnit(getContext(), 221);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // The callback receives the dialog so its handler can dismiss it. If no callback is set,
        // the click does nothing and the dialog stays open.
        binding.tvCancel.setOnClickListener(v -> {
            if (null != callback) {
                callback.onNegative(this);
            }
        });

        binding.tvConfirm.setOnClickListener(v -> {
            if (null != callback) {
                callback.onPositive(this);
            }
        });
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 回调
     */
    public interface Callback {

        /**
         * 确认事件
         */
        void onPositive(Dialog dialog);

        /**
         * 取消事件
         */
        void onNegative(Dialog dialog);
    }
}
