/*
 * Shows a scan dialog that closes on back, on a touch outside, or on its cancel text. It has no
 * callback, so callers learn that it closed only through the standard Dialog listeners.
 */
package com.lanvaro.play.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayDialogScanBinding;

public class ScanDialog extends Dialog {
    public ScanDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayDialogScanBinding binding = PlayDialogScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.tvCancel.setOnClickListener(v -> dismiss());
    }
}
