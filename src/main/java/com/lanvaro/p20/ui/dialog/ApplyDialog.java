/*
 * Yes/no dialog built from the apply-button layout: confirm runs the optional Callback and then
 * dismisses, while cancel just dismisses.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p20.R;

public class ApplyDialog extends ImmersiveDialog {
    private Callback callback;

    public ApplyDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p20_dialog_apply_button);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        });
    }

    /**
     * Can be set before or after the dialog is shown, because the click handler reads the field at
     * click time; with no callback, confirm only closes the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
