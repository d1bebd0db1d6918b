/*
 * Lets the user pick a delay from two wheels: whole seconds from 0 to 5, and milliseconds, whose
 * entries are rebuilt whenever the second changes. On confirm it reports the total in milliseconds
 * to a Callback. The millisecond wheel shows strings, so the result parses the displayed text at
 * the selected index rather than using the index itself.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50DialogMacroTimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 宏展示距离上一个按下间隔弹窗
 */
public class MacroTimeDialog extends ImmersiveDialog {

    private Callback callback;
    private P50DialogMacroTimeBinding binding;

    public MacroTimeDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50DialogMacroTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // This resets only the millisecond index; the seconds wheel keeps its last value between
        // showings.
        setOnDismissListener(dialog -> {
            binding.wheelMs.setValue(0);
        });

        binding.wheelS.setMinValue(0);
        binding.wheelS.setMaxValue(5);
        binding.wheelS.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.wheelS.setOnValueChangedListener((picker, oldVal, newVal) -> setMillisecond(newVal));

        setMillisecond(0);
        binding.wheelMs.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });


        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (null != callback) {
                // For example, second 2 with displayed value 10 gives 2*1000 + 10 = 2010.
                int time = binding.wheelS.getValue() * 1000 + Integer.parseInt(binding.wheelMs.
                        getDisplayedValues()[binding.wheelMs.getValue()]);
                callback.onSelected(time);
            }
        });


        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 设置毫秒滚轴
     */
    private void setMillisecond(int second) {
        //15的倍数
        int start = (second * 1000) % 15 == 0 ? 0 : 15 - (second * 1000) % 15;
        // start is the smallest millisecond offset that makes second*1000 + ms a multiple of 15.
        // For second 1, 1000 % 15 = 10, so start is 5 and the total is 1005. Second 0 would give
        // start 0 and a total of 0, so it begins at 15 instead.
        if (second == 0) {
            start = 15;
        }

        List<String> floats = new ArrayList<>();
        for (int i = start; i < 1000; i += 15) {
            floats.add(String.valueOf(i));
        }

        // Displayed values are cleared first because NumberPicker rejects a max value larger than
        // the current displayed array allows.
        binding.wheelMs.setDisplayedValues(null);
        binding.wheelMs.setMinValue(0);
        binding.wheelMs.setMaxValue(floats.size() - 1);
        binding.wheelMs.setDisplayedValues(floats.toArray(new String[0]));
    }

    /**
     * 回调接口
     */
    public interface Callback {
        void onSelected(int time);
    }
}
