/*
 * Edits a single key's touch setting by choosing among six options, and the chosen option's index
 * becomes the setting's category. checkType marks one option checked and shows only the rows that
 * belong to it. setData reads the setting under "setting", picks the option from its category,
 * restores that option's sliders and titles the panel with the bound key's name. Sure writes
 * category, type and the option's values into the same setting and passes it to
 * callback.onComplete, while Back calls onCancel. setData must run before Sure, since setting is
 * null until then.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30LayoutKeySettingBinding;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.KeySetting;

public class K30KeySettingLayout extends K30TouchSettingLayout {

    private final K30LayoutKeySettingBinding binding;
    private KeySetting setting;

    public K30KeySettingLayout(Context context) {
        super(context);
        binding = K30LayoutKeySettingBinding.inflate(LayoutInflater.from(context), this);
        // One listener serves all five sliders and routes each progress value, whether user-made
        // or set from code, to the value label matching the slider's id.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String value = String.valueOf(progress);
                int id = seekBar.getId();
                if (id == R.id.sb_hits_count) {
                    binding.tvHitsCountValue.setText(value);
                } else if (id == R.id.sb_sense) {
                    binding.tvSenseValue.setText(value);
                } else if (id == R.id.sb_width) {
                    binding.tvWidthValue.setText(value);
                } else if (id == R.id.sb_distance) {
                    binding.tvDistanceValue.setText(value);
                } else if (id == R.id.sb_roulette_distance) {
                    binding.tvRouletteDistanceValue.setText(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.sbHitsCount.setOnSeekBarChangeListener(listener);
        binding.sbSense.setOnSeekBarChangeListener(listener);
        binding.sbWidth.setOnSeekBarChangeListener(listener);
        binding.sbDistance.setOnSeekBarChangeListener(listener);
        binding.sbRouletteDistance.setOnSeekBarChangeListener(listener);
        // Each option passes its index, which checkType and Sure treat as the category.
        binding.tvTypeGeneral.setOnClickListener(v -> checkType(0));
        binding.tvTypeEye.setOnClickListener(v -> checkType(1));
        binding.tvTypeMouse.setOnClickListener(v -> checkType(2));
        binding.tvTypeDirection.setOnClickListener(v -> checkType(3));
        binding.tvTypePolling.setOnClickListener(v -> checkType(4));
        binding.tvTypeRoulette.setOnClickListener(v -> checkType(5));
        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            // These are separate ifs, but checkType leaves at most one option checked, so at most
            // one block runs. If none is checked, no field changes and the setting goes back as it
            // came.
            if (binding.tvTypeGeneral.isChecked()) {
                setting.setCategory(0);
                setting.setType(1);
                setting.setSensitivity(0);
                setting.setWidth(0);
                setting.setHeight(0);
                // The hits count is kept only while the switch is on; otherwise 0 is stored, which
                // setData reads back as switch off.
                setting.setHitsCount(binding.swHits.isChecked() ? binding.sbHitsCount.getProgress() : 0);
            }
            // This option stores fixed sensitivity and width instead of reading the sliders.
            if (binding.tvTypeEye.isChecked()) {
                setting.setCategory(1);
                setting.setType(3);
                setting.setSensitivity(50);
                setting.setWidth(100);
                setting.setHeight(0);
            }
            if (binding.tvTypeMouse.isChecked()) {
                setting.setCategory(2);
                setting.setType(3);
                setting.setSensitivity(binding.sbSense.getProgress());
                setting.setWidth(binding.sbWidth.getProgress());
                setting.setHeight(0);
            }
            if (binding.tvTypeDirection.isChecked()) {
                setting.setCategory(3);
                // Types 10 to 13 follow the up, down, left and right radio buttons; with no button
                // checked the type keeps its old value.
                int id = binding.rgDirection.getCheckedRadioButtonId();
                if (id == R.id.rb_up) {
                    setting.setType(10);
                } else if (id == R.id.rb_down) {
                    setting.setType(11);
                } else if (id == R.id.rb_left) {
                    setting.setType(12);
                } else if (id == R.id.rb_right) {
                    setting.setType(13);
                }
                setting.setWidth(binding.sbDistance.getProgress());
            }
            // Polling and roulette set only category, type and, for roulette, the distance slider
            // as width; the other fields keep their earlier values.
            if (binding.tvTypePolling.isChecked()) {
                setting.setCategory(4);
                setting.setType(14);
            }
            if (binding.tvTypeRoulette.isChecked()) {
                setting.setCategory(5);
                setting.setType(15);
                setting.setWidth(binding.sbRouletteDistance.getProgress());
            }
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
        setting = (KeySetting) values.getSerializable("setting");
        // Type 2 locks the panel: the first option is relabeled and disabled, and the other
        // options and every option row are hidden. checkType is skipped, so the checked states
        // stay as the layout already had them.
        if (setting.getType() == 2) {
            binding.tvTypeGeneral.setText(getString(R.string.k30_key_setting_type_multi_point));
            binding.tvTypeGeneral.setEnabled(false);
            binding.tvTypeEye.setVisibility(View.GONE);
            binding.tvTypeMouse.setVisibility(View.GONE);
            binding.tvTypeDirection.setVisibility(View.GONE);
            binding.tvTypePolling.setVisibility(View.GONE);
            binding.tvTypeRoulette.setVisibility(View.GONE);
            binding.tvHitsSwitchLabel.setVisibility(View.GONE);
            binding.tvHitsCountLabel.setVisibility(View.GONE);
            binding.tvSenseLabel.setVisibility(View.GONE);
            binding.tvWidthLabel.setVisibility(View.GONE);
            binding.tvDirectionLabel.setVisibility(View.GONE);
            binding.tvDistanceLabel.setVisibility(View.GONE);
            binding.tvRouletteDistanceLabel.setVisibility(View.GONE);
        } else {
            // A category outside 0 to 5 leaves every option unchecked and every row hidden.
            checkType(setting.getCategory());
            switch (setting.getCategory()) {
                case 0:
                    // A hits count above zero turns the switch on and moves the slider to it; zero
                    // leaves the slider where it was.
                    binding.swHits.setChecked(setting.getHitsCount() > 0);
                    if (binding.swHits.isChecked()) {
                        binding.sbHitsCount.setProgress(setting.getHitsCount());
                    }
                    break;
                case 1:
                    // Category 1 seeds the sense and width sliders with fixed values rather than
                    // stored ones.
                    binding.sbSense.setProgress(30);
                    binding.sbWidth.setProgress(50);
                    break;
                case 2:
                    binding.sbSense.setProgress(setting.getSensitivity());
                    binding.sbWidth.setProgress(setting.getWidth());
                    break;
                case 3:
                    // Only types 10 to 13 pick a radio button; any other type leaves the group as
                    // it was.
                    switch (setting.getType()) {
                        case 10:
                            binding.rgDirection.check(R.id.rb_up);
                            break;
                        case 11:
                            binding.rgDirection.check(R.id.rb_down);
                            break;
                        case 12:
                            binding.rgDirection.check(R.id.rb_left);
                            break;
                        case 13:
                            binding.rgDirection.check(R.id.rb_right);
                            break;
                    }
                    // The direction distance is stored in the width field, matching what Sure
                    // writes for this option.
                    binding.sbDistance.setProgress(setting.getWidth());
                    break;
            }
        }

        // The title names the bound key. Source 1 uses the keyboard map. For other sources, codes
        // 1 to 3 are the left, right and middle mouse buttons, and any other code falls back to
        // the keyboard map.
        String name = null;
        if (setting.getKey().getFrom() == 1) {
            name = getString(R.string.k30_key_setting_key, Cons_K30.KEYBOARD_MAP.get(setting.getKey().getCode()));
        } else {
            int code = setting.getKey().getCode();
            switch (code) {
                case 1:
                    name = getString(R.string.k30_key_setting_key, getString(R.string.k30_key_setting_mouse_left));
                    break;
                case 2:
                    name = getString(R.string.k30_key_setting_key, getString(R.string.k30_key_setting_mouse_right));
                    break;
                case 3:
                    name = getString(R.string.k30_key_setting_key, getString(R.string.k30_key_setting_mouse_mid));
                    break;
                default:
                    name = getString(R.string.k30_key_setting_key, Cons_K30.KEYBOARD_MAP.get(setting.getKey().getCode()));
            }
        }
        binding.tvTitle.setText(getString(R.string.k30_key_setting_setting, name));
    }

    /**
     * Checks the option with this id and shows its rows: hits rows for 0, sense and width for 2,
     * direction and distance for 3, and roulette distance for 5. Options 1 and 4 show no extra
     * rows.
     */
    private void checkType(int id) {
        binding.tvTypeGeneral.setChecked(id == 0);
        binding.tvTypeEye.setChecked(id == 1);
        binding.tvTypeMouse.setChecked(id == 2);
        binding.tvTypeDirection.setChecked(id == 3);
        binding.tvTypePolling.setChecked(id == 4);
        binding.tvTypeRoulette.setChecked(id == 5);

        binding.tvHitsSwitchLabel.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
        binding.tvHitsCountLabel.setVisibility(id == 0 ? View.VISIBLE : View.GONE);

        binding.tvSenseLabel.setVisibility(id == 2 ? View.VISIBLE : View.GONE);
        binding.tvWidthLabel.setVisibility(id == 2 ? View.VISIBLE : View.GONE);

        binding.tvDirectionLabel.setVisibility(id == 3 ? View.VISIBLE : View.GONE);
        binding.tvDistanceLabel.setVisibility(id == 3 ? View.VISIBLE : View.GONE);

        binding.tvRouletteDistanceLabel.setVisibility(id == 5 ? View.VISIBLE : View.GONE);

        // Asks for a new layout after rows were shown or hidden.
        requestLayout();
    }
}
