/*
 * Edits a direction-pad setting. setData reads the setting from the bundle under "setting" and
 * fills the four direction labels and the radius slider. The user taps a label to select a
 * direction, and each key passed to onKeyReceive is stored for that direction and shown. Sure
 * copies the slider into the radius and hands the same setting back through callback.onComplete,
 * while Back calls onCancel. setData has to run first, since setting is null until then.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30LayoutDpadSettingBinding;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.DpadSetting;
import com.lanvaro.k30.device.Key;

public class K30DpadSettingLayout extends K30TouchSettingLayout {

    private final K30LayoutDpadSettingBinding binding;
    private TextView selectView = null;
    private DpadSetting setting;

    public K30DpadSettingLayout(Context context) {
        super(context);
        binding = K30LayoutDpadSettingBinding.inflate(LayoutInflater.from(context), this);
        binding.sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so the value label also follows setProgress from
                // setData.
                binding.tvWidthValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Only one direction label is selected at a time: tapping the selected one again changes
        // nothing, and tapping another deselects the previous one.
        View.OnClickListener listener = v -> {
            if (selectView != null) {
                if (selectView.getId() == v.getId()) {
                    return;
                }
                selectView.setSelected(false);
            }
            selectView = (TextView) v;
            selectView.setSelected(true);
        };
        binding.tvUp.setOnClickListener(listener);
        binding.tvDown.setOnClickListener(listener);
        binding.tvLeft.setOnClickListener(listener);
        binding.tvRight.setOnClickListener(listener);
        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            // Only the radius is read here; onKeyReceive has already written the keys to setting.
            setting.setRadius(binding.sbWidth.getProgress());
            Bundle data = new Bundle();
            data.putSerializable("setting", setting);
            callback.onComplete(data);
        });
    }

    /**
     * Formats a string resource with the given arguments through the context.
     */
    private String getString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    @Override
    public void setData(Bundle values) {
        if (values == null) {
            return;
        }
        setting = (DpadSetting) values.getSerializable("setting");
        binding.tvTitle.setText(getString(R.string.k30_key_setting_setting, getString(R.string.k30_key_setting_dpad)));
        binding.tvUp.setText(getKeyText(setting.getKeyUp()));
        binding.tvDown.setText(getKeyText(setting.getKeyDown()));
        binding.tvLeft.setText(getKeyText(setting.getKeyLeft()));
        binding.tvRight.setText(getKeyText(setting.getKeyRight()));
        binding.sbWidth.setProgress(setting.getRadius());
    }

    private String getKeyText(Key key) {
        // Source 1 looks up the keyboard map and any other source the mouse map, with "?" passed
        // as the fallback text.
        return (key.getFrom() == 1 ? Cons_K30.KEYBOARD_MAP : Cons_K30.MOUSE_MAP).get(key.getCode(), "?");
    }

    public void onKeyReceive(Key key) {
        // Without a selected label the key is dropped; the selection persists, so later keys keep
        // replacing the same direction.
        if (selectView != null) {
            int id = selectView.getId();
            if (id == R.id.tv_up) {
                setting.setKeyUp(key);
                binding.tvUp.setText(getKeyText(key));
            } else if (id == R.id.tv_left) {
                setting.setKeyLeft(key);
                binding.tvLeft.setText(getKeyText(key));
            } else if (id == R.id.tv_down) {
                setting.setKeyDown(key);
                binding.tvDown.setText(getKeyText(key));
            } else if (id == R.id.tv_right) {
                setting.setKeyRight(key);
                binding.tvRight.setText(getKeyText(key));
            }
        }
    }
}
