/*
 * Edits one macro step in a form. setData reads a MacroSetting and a repeat count from a Bundle
 * and loads them into a spinner, three seek bars and a counter. The confirm button writes the
 * controls back into that same MacroSetting object and passes it, with the count, to the callback.
 * Listeners set up once in initViews keep the value labels matched to the seek bars and show or
 * hide the distance label based on the spinner. setData must run before confirm is pressed,
 * because confirm writes into the setting it stored. The two hint dialogs are built on first use
 * and then reused.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30LayoutMacroSettingBinding;
import com.lanvaro.k30.device.MacroSetting;
import com.lanvaro.k30.ui.dialog.HintDialog;
import com.lanvaro.k30.util.PermissionUtils;

public class K30MacroSettingLayout extends K30TouchSettingLayout {

    private final K30LayoutMacroSettingBinding binding;

    /**
     * Both hint dialogs start null and are created by their show methods on the first tap.
     */
    private HintDialog delayDialog;
    private HintDialog durationDialog;

    private MacroSetting setting;
    /**
     * Repeat count returned with the setting. updateCount's button states keep clicks within 1 to
     * 10, starting from the value passed in, which defaults to 1.
     */
    private int count;

    public K30MacroSettingLayout(Context context) {
        super(context);
        binding = K30LayoutMacroSettingBinding.inflate(LayoutInflater.from(context), this);
        initViews();
    }

    @Override
    public void setData(Bundle data) {
        if (data == null) {
            return;
        }
        // The Bundle must hold a MacroSetting under "setting". The confirm button later calls
        // setters on this same object and returns it.
        setting = (MacroSetting) data.getSerializable("setting");
        count = data.getInt("count", 1);
        // A step with an index above 0 shows the minor hint, and the check below also hides its
        // count label. Index 0 shows the major hint.
        if (setting.getIndex() > 0) {
            binding.macroHintMinor.setSetting(setting);
            binding.macroHintMinor.setVisibility(VISIBLE);
        } else {
            binding.macroHintMajor.setSetting(setting);
            binding.macroHintMajor.setVisibility(VISIBLE);
        }
        // Actions are stored 1-based while spinner positions are 0-based, so action 2 selects
        // position 1. Confirm adds the 1 back.
        binding.spAction.setSelection(setting.getAction() - 1);
        // When the value changes, setting progress runs the shared seek bar listener, so the value
        // labels update as well.
        binding.sbDelay.setProgress(setting.getDelay());
        binding.sbDuration.setProgress(setting.getDuration());
        binding.sbDistance.setProgress(setting.getDistance());
        if (setting.getIndex() > 0) {
            binding.tvCountLabel.setVisibility(GONE);
        }
        // Shows the loaded count and sets whether each counter button is enabled.
        updateCount();
        requestLayout();
    }

    private void initViews() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.k30_item_spinner,
                getContext().getResources().getStringArray(R.array.macro_action));
        adapter.setDropDownViewResource(R.layout.k30_item_spinner_drop);
        binding.spAction.setAdapter(adapter);
        binding.spAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The distance label is visible only when the spinner is past its first entry,
                // i.e. for any action except action 1.
                binding.tvDistanceLabel.setVisibility(binding.spAction.getSelectedItemPosition() > 0 ?
                        VISIBLE : GONE);
                requestLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int id = seekBar.getId();
                if (id ==R.id.sb_delay) {
                    // Progress counts hundredths: a progress of 150 shows as 1.50 followed by the
                    // unit suffix.
                    binding.tvDelayValue.setText(String.format("%.2f秒", progress * 0.01));
                } else if (id == R.id.sb_duration) {
                    binding.tvDurationValue.setText(String.format("%.2f秒", progress * 0.01));
                } else if (id == R.id.sb_distance) {
                    binding.tvDistanceValue.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        binding.sbDelay.setOnSeekBarChangeListener(listener);
        binding.sbDuration.setOnSeekBarChangeListener(listener);
        binding.sbDistance.setOnSeekBarChangeListener(listener);
        // Back only notifies the callback and leaves the setting as it was.
        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            // Reverses the mapping from setData: position 0 saves action 1.
            setting.setAction(binding.spAction.getSelectedItemPosition() + 1);
            setting.setDelay(binding.sbDelay.getProgress());
            setting.setDuration(binding.sbDuration.getProgress());
            setting.setDistance(binding.sbDistance.getProgress());
            // The new Bundle uses the same keys that setData reads, so its result can be loaded
            // back in.
            Bundle bundle = new Bundle();
            bundle.putSerializable("setting", setting);
            bundle.putInt("count", count);
            callback.onComplete(bundle);
        });
        binding.imgDelayHint.setOnClickListener(v -> {
            showDelayDialog();
        });
        binding.imgDurationHint.setOnClickListener(v -> {
            showDurationDialog();
        });
        // There is no bound check here; updateCount disables this button once count reaches 1.
        binding.imgCountDecrease.setOnClickListener(v -> {
            count--;
            updateCount();
        });
        binding.imgCountIncrease.setOnClickListener(v -> {
            count++;
            updateCount();
        });
    }

    private void updateCount() {
        binding.tvCountValue.setText(String.valueOf(count));
        // Decrease is enabled only above 1 and increase only below 10. For example, at count 10
        // only decrease stays active.
        binding.imgCountDecrease.setEnabled(count > 1);
        binding.imgCountIncrease.setEnabled(count < 10);
    }

    private void showDelayDialog() {
        // The dialog is built once and reused. Whether it uses an overlay is decided only at
        // creation, from the overlay permission at that moment.
        if (delayDialog == null) {
            delayDialog = new HintDialog(getContext());
            delayDialog.setCallback(dialog -> dialog.dismiss());
            if (PermissionUtils.checkOverlay(getContext())) {
                delayDialog.setOverlay(true);
            }
        }
        // Skips show when the dialog is already visible. The title and message are set again on
        // every call.
        if (!delayDialog.isShowing()) {
            delayDialog.show();
        }
        delayDialog.setTitle(getString(R.string.k30_dialog_macro_delay_title));
        delayDialog.setMsg(getString(R.string.k30_dialog_macro_delay_intro));
    }

    private void showDurationDialog() {
        if (durationDialog == null) {
            durationDialog = new HintDialog(getContext());
            durationDialog.setCallback(dialog -> dialog.dismiss());
            if (PermissionUtils.checkOverlay(getContext())) {
                durationDialog.setOverlay(true);
            }
        }
        if (!durationDialog.isShowing()) {
            durationDialog.show();
        }
        durationDialog.setTitle(getString(R.string.k30_dialog_macro_duration_title));
        durationDialog.setMsg(getString(R.string.k30_dialog_macro_duration_intro));
    }

    /**
     * Forwards the format arguments to Context.getString.
     */
    private String getString(int resid, Object... args) {
        return getContext().getString(resid, args);
    }
}
