/*
 * Centered wheel dialog for choosing a sleep level from SleepLv.lvArray. Each entry's label string
 * becomes one picker row, and every scroll reports the new row index to OnItemSelectedListener at
 * once, with no confirm step.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogSleepLevelBinding;
import com.lanvaro.p20.ui.bean.SleepLv;

public class SleepDialog extends ImmersiveDialog {
    private OnItemSelectedListener listener;

    public SleepDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P20DialogSleepLevelBinding binding = P20DialogSleepLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) DimensUtil.getDpUnit(getContext(), 181.33f);
            params.height = (int) DimensUtil.getDpUnit(getContext(), 124.33f);
        }
        // 休眠等级
        String[] text = new String[SleepLv.lvArray.length];
        for (int i = 0; i < SleepLv.lvArray.length; i++) {
            text[i] = getContext().getString(SleepLv.getTextByLevel(SleepLv.lvArray[i]));
        }
        binding.picker.setDisplayedValues(text);
        // The range 0 to length - 1 gives exactly one index per label, and NumberPicker needs at
        // least max - min + 1 displayed values.
        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(SleepLv.lvArray.length - 1);
        binding.picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Only a value change fires the listener, so the starting row 0 is reported only if the
        // user moves away and back.
        binding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onSelected(newVal);
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }
}
