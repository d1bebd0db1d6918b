/*
 * Macro time picker with two NumberPicker wheels. It inflates the pink or the standard layout from
 * the stored theme preference, sets each wheel's range, and shows the millisecond wheel's index as
 * a value in ms. The callback comes in through the constructor and is called on every confirm, so
 * it must not be null.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogMacroTimeBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogMacroTimePinkBinding;

/**
 * Picks a macro time from a seconds wheel (0–9) and a milliseconds wheel in 10 ms steps; confirm
 * hands the total in ms to the callback, e.g. 2 s and 350 ms give 2350.
 */
public class P20ProMacroTimeDialog extends ImmersiveDialog {
    /**
     * Called without a null check in the confirm listener, so it is required.
     */
    private final Callback callback;

    public P20ProMacroTimeDialog(Context context, Callback callback) {
        super(context, R.style.p20_pro_Dialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NumberPicker npSec, npMs;
        AppCompatTextView tvCancel, tvConfirm;
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogMacroTimePinkBinding binding = P20ProDialogMacroTimePinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            npSec = binding.npSec;
            npMs = binding.npMs;
            tvCancel = binding.tvCancel;
            tvConfirm = binding.tvConfirm;
        } else {
            P20ProDialogMacroTimeBinding binding = P20ProDialogMacroTimeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            npSec = binding.npSec;
            npMs = binding.npMs;
            tvCancel = binding.tvCancel;
            tvConfirm = binding.tvConfirm;
        }
        // Neither wheel gets a starting value, so both open at 0 and the dialog first shows 0 ms.
        npSec.setMinValue(0);
        npSec.setMaxValue(9);
        npMs.setMinValue(0);
        // 100 positions (0–99) at 10 ms each reach 990, so the largest total is 9 × 1000 + 990 =
        // 9990 ms.
        npMs.setMaxValue(99);
        // The formatter only changes the shown text; getValue still returns the index 0–99, which
        // is why the confirm listener multiplies it by 10.
        npMs.setFormatter(value -> String.valueOf(value * 10));
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Seconds and hundredths combined into ms: second 0 and index 1 give the smallest
            // step, 10 ms.
            callback.onSelected(npSec.getValue() * 1000 + npMs.getValue() * 10);
            dismiss();
        });
    }

    public interface Callback {
        void onSelected(int time);
    }
}
