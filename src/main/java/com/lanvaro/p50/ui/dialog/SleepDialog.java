/*
 * Shows a centred wheel of sleep-time labels, one per entry of SleepLv.lvArray in that order. It
 * reports the wheel index to a Callback each time the value changes. There is no confirm step, so
 * every change fires the callback at once. The reported value is the index, which corresponds to
 * lvArray[index] and not to the level itself.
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
import com.lanvaro.p50.databinding.P50DialogSleepLevelBinding;
import com.lanvaro.p50.ui.bean.SleepLv;
import com.lanvaro.p50.util.DimensionUnit;

/**
 * 休眠时间弹窗
 */
public class SleepDialog extends ImmersiveDialog {

    private Callback callback;

    public SleepDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P50DialogSleepLevelBinding binding = P50DialogSleepLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] values = new String[SleepLv.lvArray.length];
        for (int i = 0; i < SleepLv.lvArray.length; i++) {
            values[i] = getContext().getString(SleepLv.getTextByLevel(SleepLv.lvArray[i]));
        }
        // Displayed values are set before the max so that setMaxValue(length - 1) fits the array.
        // The range 0 to length-1 makes each wheel index line up with lvArray.
        binding.picker.setDisplayedValues(values);
        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(SleepLv.lvArray.length - 1);
        binding.picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // This fires on every step of a scroll, so one fling can call back several times.
        binding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (null != callback) {
                callback.onSelected(newVal);
            }
        });

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) DimensionUnit.getDpUnit(getContext(), 181.33f);
            params.height = (int) DimensionUnit.getDpUnit(getContext(), 124.33f);
        }
    }

    /**
     * 回调
     */
    public interface Callback {

        /**
         * 回调选中项的下标
         */
        void onSelected(int index);
    }
}
