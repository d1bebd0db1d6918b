/*
 * Sleep level picker. It inflates the pink or the standard layout from the stored theme preference
 * and shows one wheel whose positions are indexes into SleepLevel.levels, labelled from
 * SleepLevel.getString. Confirm maps the index back to a level, and setLevel maps a level to its
 * index.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogSleepLevelBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogSleepLevelPinkBinding;

/**
 * Picks one of SleepLevel.levels; confirm hands the level to the callback. setLevel needs the
 * views, so call it after show().
 */
public class P20ProSleepDialog extends ImmersiveDialog {
    /**
     * Called without a null check on confirm, so it is required.
     */
    private final Callback callback;
    /**
     * Kept as a member so setLevel can move the wheel after onCreate; null before show().
     */
    private NumberPicker npLevel;

    public P20ProSleepDialog(Context context, Callback callback) {
        super(context, R.style.p20_pro_Dialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatTextView tvCancel, tvConfirm;
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogSleepLevelPinkBinding binding = P20ProDialogSleepLevelPinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // In both layouts the level wheel is the view named npMs.
            npLevel = binding.npMs;
            tvCancel = binding.tvCancel;
            tvConfirm = binding.tvConfirm;
        } else {
            P20ProDialogSleepLevelBinding binding = P20ProDialogSleepLevelBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            npLevel = binding.npMs;
            tvCancel = binding.tvCancel;
            tvConfirm = binding.tvConfirm;
        }
        // One label per level, in the same order as levels, so wheel index i always stands for
        // levels[i].
        String[] labels = new String[SleepLevel.levels.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getContext().getString(SleepLevel.getString(SleepLevel.levels[i]));
        }
        npLevel.setDisplayedValues(labels);
        npLevel.setMinValue(0);
        // The range is 0 to n-1, matching the label array; with four levels that is 0–3.
        npLevel.setMaxValue(labels.length - 1);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Index back to level: with {0, 1, 2, 3}, index 2 reports level 2.
            callback.onSelected(SleepLevel.levels[npLevel.getValue()]);
            dismiss();
        });
    }

    /**
     * A level not in the list leaves the wheel where it is; since levels has no duplicates, at
     * most one index matches.
     */
    public void setLevel(int level) {
        for (int i = 0; i < SleepLevel.levels.length; i++) {
            if (SleepLevel.levels[i] == level) {
                npLevel.setValue(i);
            }
        }
    }

    public interface Callback {
        void onSelected(int level);
    }
}
