/*
 * Asks where a mode change is sent and reports the answer through the Callback given at
 * construction. The switch button passes false, the PC button passes true, and both dismiss the
 * dialog. The callback is required because clicks invoke it without a null check. Back press or an
 * outside touch closes the dialog without calling back.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50sDialogModeSendBinding;

/**
 * 模式改变发送弹窗
 */
public class ModeApplyDialog extends ImmersiveDialog {

    private final Callback callback;

    public ModeApplyDialog(Context context, Callback callback) {
        super(context, R.style.p50_MacroDialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P50sDialogModeSendBinding binding = P50sDialogModeSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.tvSwitch.setOnClickListener(v -> {
            callback.invoke(false);
            dismiss();
        });

        binding.tvPc.setOnClickListener(v -> {
            callback.invoke(true);
            dismiss();
        });
    }

    public interface Callback {
        void invoke(boolean isPC);
    }

}
