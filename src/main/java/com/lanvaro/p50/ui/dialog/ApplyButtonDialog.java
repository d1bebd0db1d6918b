/*
 * Shows a two-choice dialog from a layout resource and reports the choice as an index: tv_m1 gives
 * 0 and tv_m2 gives 1. Either click dismisses the dialog whether or not a callback is set. The
 * listeners read the field at click time, so setCallback works before or after showing.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.R;

/**
 * 按钮应用到
 */
public class ApplyButtonDialog extends ImmersiveDialog {

    private Callback callback;

    public ApplyButtonDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p50_dialog_apply_button);

        findViewById(R.id.tv_m1).setOnClickListener(v -> {
            if (null != callback) {
                callback.onSelected(0);
            }
            dismiss();
        });

        findViewById(R.id.tv_m2).setOnClickListener(v -> {
            if (null != callback) {
                callback.onSelected(1);
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 回调
     */
    public interface Callback {
        void onSelected(int index);
    }
}
