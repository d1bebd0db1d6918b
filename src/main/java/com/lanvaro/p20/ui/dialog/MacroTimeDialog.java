/*
 * Picks a macro time in milliseconds from two wheels, whole seconds from 0 to 4 and tens of
 * milliseconds from 0 to 99, and reports it through the Callback on confirm. The total runs from 0
 * to 4990 ms in steps of 10.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogMacroTimeBinding;

public class MacroTimeDialog extends ImmersiveDialog {
    private P20DialogMacroTimeBinding binding;
    private Callback callback;
    /**
     * Shows the ms wheel's raw value times ten, so a value of 25 is displayed as 250.
     */
    private final NumberPicker.Formatter formatter = value -> String.valueOf(value * 10);

    public MacroTimeDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P20DialogMacroTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Only the ms wheel is reset on dismissal; the seconds wheel keeps its last value for the
        // next show.
        setOnDismissListener(dialog -> binding.wheelMs.setValue(0));
        binding.wheelS.setMinValue(0);
        binding.wheelS.setMaxValue(4);
        // Blocking descendant focus keeps the wheels' text fields from taking focus, so values
        // change only by scrolling.
        binding.wheelS.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.wheelMs.setMinValue(0);
        binding.wheelMs.setMaxValue(99);
        binding.wheelMs.setFormatter(formatter);
        binding.wheelMs.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                // For example, 2 on the seconds wheel and 35 on the ms wheel give 2 * 1000 + 35 *
                // 10 = 2350 ms.
                int time = binding.wheelS.getValue() * 1000 + binding.wheelMs.getValue() * 10;
                callback.onSelected(time);
            }
        });

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = -2;
            params.height = -2;
        }
    }

    public interface Callback {
        void onSelected(int duration);
    }
}
