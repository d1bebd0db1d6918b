/*
 * Edits the mouse control's settings. setData loads a MouseSetting from a Bundle into the
 * sensitivity and width seek bars and into a speed switch with its own seek bar. The confirm
 * button writes the controls back into the same object and passes it to the callback in a new
 * Bundle. One shared listener shows each seek bar's progress as plain text in its label. A speed
 * of 0 stands for the switch being off.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30LayoutMouseSettingBinding;
import com.lanvaro.k30.device.MouseSetting;

public class K30MouseSettingLayout extends K30TouchSettingLayout {

    private final K30LayoutMouseSettingBinding binding;

    private MouseSetting setting;

    public K30MouseSettingLayout(Context context) {
        super(context);
        binding = K30LayoutMouseSettingBinding.inflate(LayoutInflater.from(context), this);
        initViews();
    }

    @Override
    public void setData(Bundle data) {
        if (data == null) {
            return;
        }
        // The Bundle must hold a MouseSetting under "setting". Confirm calls setters on this same
        // object.
        setting = (MouseSetting) data.getSerializable("setting");
        binding.sbSense.setProgress(setting.getSensitivity());
        binding.sbWidth.setProgress(setting.getWidth());
        // Any positive speed turns the switch on. The speed bar is loaded only in that case, so
        // with speed 0 it keeps whatever progress it had before.
        binding.swSpeed.setChecked(setting.getSpeed() > 0);
        if (binding.swSpeed.isChecked()) {
            binding.sbSpeed.setProgress(setting.getSpeed());
        }
        // The title format gets the mouse label string as its argument.
        binding.tvTitle.setText(getString(R.string.k30_key_setting_setting,
                getString(R.string.k30_key_setting_mouse)));
    }

    private void initViews() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the macro form, all three values are shown unscaled, so a progress of 35
                // displays as 35.
                String text = String.valueOf(progress);
                int id = seekBar.getId();
                if (id == R.id.sb_sense) {
                    binding.tvSenseValue.setText(text);
                } else if (id == R.id.sb_width) {
                    binding.tvWidthValue.setText(text);
                } else if (id == R.id.sb_speed) {
                    binding.tvSpeedValue.setText(text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        binding.sbSense.setOnSeekBarChangeListener(listener);
        binding.sbWidth.setOnSeekBarChangeListener(listener);
        binding.sbSpeed.setOnSeekBarChangeListener(listener);
        // Back only notifies the callback and changes nothing in the setting.
        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            setting.setSensitivity(binding.sbSense.getProgress());
            setting.setWidth(binding.sbWidth.getProgress());
            setting.setHeight(binding.sbWidth.getProgress());
            // With the switch off, speed 0 is saved whatever the speed bar shows. With it on, the
            // bar's progress is saved.
            setting.setSpeed(binding.swSpeed.isChecked() ? binding.sbSpeed.getProgress() : 0);
            Bundle data = new Bundle();
            data.putSerializable("setting", setting);
            callback.onComplete(data);
        });
    }

    /**
     * Forwards the format arguments to Context.getString.
     */
    private String getString(int resid, Object... args) {
        return getContext().getString(resid, args);
    }
}
