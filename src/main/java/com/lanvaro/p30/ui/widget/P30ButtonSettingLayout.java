/*
 * A settings panel for one on-screen button. A spinner picks the action kind and shows only the
 * controls that kind uses. setData reads a ButtonProperty from a Bundle and moves the controls to
 * match it. The confirm button builds a new ButtonProperty from the controls, copying type, code,
 * position and index from the one given to setData. It returns the result through the inherited
 * callback, under the same Bundle key. Spinner positions map to action codes as 0↔1, 1↔3 or 14,
 * 2↔4 or 17, 3↔15 and 4↔16, so setData must run before confirm.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30LayoutButtonSettingBinding;
import com.lanvaro.p30.ui.bean.ButtonProperty;

public class P30ButtonSettingLayout extends P30TouchSettingLayout {
    /**
     * The same key is used to read the input in setData and to write the result passed to
     * onComplete.
     */
    private static final String EXTRA_PROPERTY_DATA = "com.lanvaro.p30.EXTRA_PROPERTY_DATA";
    private final P30LayoutButtonSettingBinding binding;

    /**
     * Set only by setData. Confirm reads type, code, position and index from it.
     */
    private ButtonProperty property;

    public P30ButtonSettingLayout(Context context) {
        super(context);
        binding = P30LayoutButtonSettingBinding.inflate(LayoutInflater.from(context), this);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.p30_item_spinner_select, getResources().getStringArray(R.array.p30_button_action));
        dataAdapter.setDropDownViewResource(R.layout.p30_item_spinner_drop);
        binding.spAction.setAdapter(dataAdapter);

        binding.spAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hits-count row is shown only when position 0 is selected and the hits switch
                // is on.
                binding.tvHitsSwitchLabel.setVisibility(position == 0 ? VISIBLE : GONE);
                binding.tvHitsCountLabel.setVisibility(position == 0 && binding.swHits.isChecked() ? VISIBLE : GONE);

                binding.rbSmartStick.setVisibility(position == 1 ? VISIBLE : GONE);
                binding.tvScopeLabel.setVisibility(position == 1 ? VISIBLE : GONE);

                // The reverse switch applies only to position 1 with the left or right stick, not
                // the smart stick.
                binding.tvReverseSwitchLabel.setVisibility(position == 1 && !binding.rbSmartStick.isChecked() ? VISIBLE : GONE);

                binding.rgStick.setVisibility(position == 1 || position == 2 ? VISIBLE : GONE);
                binding.tvViewSwitchLabel.setVisibility(position == 2 ? VISIBLE : GONE);

                binding.tvSenseLabel.setVisibility(position == 2 ? VISIBLE : GONE);
                binding.tvRangeLabel.setVisibility(position == 2 ? VISIBLE : GONE);

                binding.tvSpeedLabel.setVisibility(position == 4 ? VISIBLE : GONE);
                // The visibility changes alter the panel's size, so a new layout pass is needed.
                requestLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.swHits.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            binding.tvHitsCountLabel.setVisibility(isChecked ? VISIBLE : GONE);
            requestLayout();
        }));

        // Picking the smart stick hides the reverse switch; picking either other stick shows it.
        binding.rgStick.setOnCheckedChangeListener((group, checkedId) -> binding.tvReverseSwitchLabel.setVisibility(checkedId == binding.rbSmartStick.getId() ? GONE : VISIBLE));

        // One listener serves all five bars and dispatches on the bar's id to update the matching
        // value label.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                int id = seekBar.getId();
                if (id == R.id.sb_hits_count) {
                    binding.tvHitsCountValue.setText(progressString);
                } else if (id == R.id.sb_scope) {
                    // The scope bar is offset by 50, the same offset applied on confirm: progress
                    // 0 shows 50 and progress 30 shows 80.
                    binding.tvScopeValue.setText(String.valueOf(progress + 50));
                } else if (id == R.id.sb_sense) {
                    binding.tvSenseValue.setText(progressString);
                } else if (id == R.id.sb_range) {
                    binding.tvRangeValue.setText(progressString);
                } else if (id == R.id.sb_speed) {
                    binding.tvSpeedValue.setText(progressString);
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
        binding.sbScope.setOnSeekBarChangeListener(listener);
        binding.sbSense.setOnSeekBarChangeListener(listener);
        binding.sbRange.setOnSeekBarChangeListener(listener);
        binding.sbSpeed.setOnSeekBarChangeListener(listener);

        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback != null) {
                // A fresh object; only the fields for the chosen action are filled, and the rest
                // keep their defaults.
                ButtonProperty result = new ButtonProperty(property.getType(), property.getCode());
                result.setX(property.getX());
                result.setY(property.getY());
                result.setIndex(property.getIndex());
                switch (binding.spAction.getSelectedItemPosition()) {
                    case 0: {
                        result.setAction(1);
                        // A count of 0 means no repeat hits. setData turns the switch back on only
                        // when the count is above 0.
                        result.setHitsCount(binding.swHits.isChecked() ? binding.sbHitsCount.getProgress() : 0);
                    } break;
                    case 1: {
                        result.setAction(3);
                        if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_left_stick) {
                            // Reversing adds 16 to the stick code: the left stick is 1, or 17 when
                            // reversed, and the right stick is 2, or 18 when reversed.
                            result.setAxleStick(binding.swReverse.isChecked() ? 17 : 1);
                        }
                        if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_right_stick) {
                            result.setAxleStick(binding.swReverse.isChecked() ? 18 : 2);
                        }
                        if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_smart_stick) {
                            // The smart stick replaces the action with 14 and sets no axle stick.
                            result.setAction(14);
                        }
                        // Inverse of the -50 in setData: a bar at 30 stores 80.
                        result.setStickAxleScope(binding.sbScope.getProgress() + 50);
                    } break;
                    case 2: {
                        // The view switch picks action 17 instead of 4. setData restores the
                        // switch from that code.
                        result.setAction(binding.swView.isChecked() ? 17 : 4);
                        if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_left_stick) {
                            result.setMoveStick(1);
                        }
                        if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_right_stick) {
                            result.setMoveStick(2);
                        }
                        result.setStickMoveSensitivity(binding.sbSense.getProgress());
                        result.setStickMoveDistance(binding.sbRange.getProgress());
                    } break;
                    case 3: {
                        result.setAction(15);
                    } break;
                    case 4: {
                        result.setAction(16);
                        result.setAssistSpeed(binding.sbSpeed.getProgress());
                    } break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXTRA_PROPERTY_DATA, result);
                callback.onComplete(bundle);
            }
        });
    }

    @Override
    public void setData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        property = (ButtonProperty) bundle.getSerializable(EXTRA_PROPERTY_DATA);
        // Each case restores the controls for one action code and selects the matching spinner
        // position last. The selection listener then computes visibility from the switch and radio
        // states already restored.
        switch (property.getAction()) {
            case 1: {
                binding.swHits.setChecked(property.getHitsCount() > 0);
                if (binding.swHits.isChecked()) {
                    binding.sbHitsCount.setProgress(property.getHitsCount());
                } else {
                    // When no hits count is stored, the bar starts at 8, so turning the switch on
                    // shows that preset count.
                    binding.sbHitsCount.setProgress(8);
                }
                binding.spAction.setSelection(0);
            } break;
            case 15: {
                binding.spAction.setSelection(3);
            } break;
            case 3: {
                if (property.getAxleStick() == 1
                    || property.getAxleStick() == 17) {
                    binding.rgStick.check(R.id.rb_left_stick);
                }
                if (property.getAxleStick() == 2
                        || property.getAxleStick() == 18) {
                    binding.rgStick.check(R.id.rb_right_stick);
                }
                // Set directly because checking an already-checked radio button does not fire the
                // group's listener.
                binding.tvReverseSwitchLabel.setVisibility(VISIBLE);
                // The switch is on only for the reversed codes 17 and 18.
                binding.swReverse.setChecked(property.getAxleStick() == 17
                        || property.getAxleStick() == 18);
                // Undoes the +50 stored on confirm: a stored scope of 80 puts the bar at 30.
                binding.sbScope.setProgress(property.getStickAxleScope() - 50);
                binding.spAction.setSelection(1);
            } break;
            case 14: {
                binding.rgStick.check(R.id.rb_smart_stick);
                binding.tvReverseSwitchLabel.setVisibility(GONE);
                binding.sbScope.setProgress(property.getStickAxleScope() - 50);
                binding.spAction.setSelection(1);
            } break;
            case 4:
            case 17: {
                binding.swView.setChecked(property.getAction() == 17);
                if (property.getMoveStick() == 1) {
                    binding.rgStick.check(R.id.rb_left_stick);
                }
                if (property.getMoveStick() == 2) {
                    binding.rgStick.check(R.id.rb_right_stick);
                }
                binding.sbSense.setProgress(property.getStickMoveSensitivity());
                binding.sbRange.setProgress(property.getStickMoveDistance());
                binding.spAction.setSelection(2);
            } break;
            case 16: {
                binding.sbSpeed.setProgress(property.getAssistSpeed());
                binding.spAction.setSelection(4);
            } break;
            // An unknown action code leaves every control and the spinner as they were.
            default:
                break;
        }
    }
}
