/*
 * Edits one macro step. setData loads a MacroProperty and a repeat count from a Bundle into a
 * spinner, a stick radio group, seek bars and count buttons. The confirm button builds a new
 * MacroProperty from those controls and passes it, with the count, to the inherited callback. The
 * spinner choice decides which controls show and which fields are written. setData must run before
 * confirm, because confirm copies the step's identity and position from the property that setData
 * loaded.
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
import com.lanvaro.p30.databinding.P30LayoutMacroSettingBinding;
import com.lanvaro.p30.ui.bean.MacroProperty;

/**
 * 宏定义
 */
public class P30MacroSettingLayout extends P30TouchSettingLayout {
    private final P30LayoutMacroSettingBinding binding;
    /**
     * Holds the property from the last setData call. Confirm copies its type, code, id, index and
     * x/y into the result, so it must be set before confirm is pressed.
     */
    private MacroProperty property;
    /**
     * Repeat count, read from the Bundle with a default of 1. It stays between 1 and 10 only
     * because updateCount disables the two count buttons at those limits.
     */
    private int count;

    public P30MacroSettingLayout(Context context) {
        super(context);
        binding = P30LayoutMacroSettingBinding.inflate(LayoutInflater.from(context), this);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.p30_item_spinner_select, getResources().getStringArray(R.array.p30_macro_action));
        adapter.setDropDownViewResource(R.layout.p30_item_spinner_drop);
        binding.spAction.setAdapter(adapter);

        binding.spAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is rotation and position 2 is move, so both show the stick choice.
                // The reverse options and the scope apply only to rotation. Positions from 3 up
                // use the distance slider instead.
                binding.rgStick.setVisibility(position == 1 || position == 2 ? View.VISIBLE : View.GONE);
                binding.rbLeftStickReverse.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.rbRightStickReverse.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.tvScopeLabel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.tvRangeLabel.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                binding.tvDistanceLabel.setVisibility(position > 2 ? View.VISIBLE : View.GONE);

                // 移动时,不支持摇杆反向
                if (position == 2 && (binding.rbLeftStickReverse.isChecked() || binding.rbRightStickReverse.isChecked())) {
                    // Reverse buttons are hidden for move, and confirm maps only the plain left
                    // and right sticks to a move stick. A checked reverse option is therefore
                    // swapped for left stick; otherwise moveStick would be left unset.
                    binding.rgStick.check(R.id.rb_left_stick);
                }

                // Showing and hiding rows changes the panel's size, so a new layout pass is
                // requested.
                requestLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String value = String.valueOf(progress);
                int id = seekBar.getId();
                if (id == R.id.sb_scope) {
                    // The scope is shown and saved with an offset of 50: progress 30 reads and
                    // saves as 80, and setData subtracts 50 when restoring.
                    binding.tvScopeValue.setText(String.valueOf(progress + 50));
                } else if (id == R.id.sb_range) {
                    binding.tvRangeValue.setText(value);
                } else if (id == R.id.sb_distance) {
                    binding.tvDistanceValue.setText(value);
                } else if (id == R.id.sb_delay) {
                    binding.tvDelayValue.setText(value);
                } else if (id == R.id.sb_duration) {
                    binding.tvDurationValue.setText(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.sbScope.setOnSeekBarChangeListener(listener);
        binding.sbRange.setOnSeekBarChangeListener(listener);
        binding.sbDistance.setOnSeekBarChangeListener(listener);
        binding.sbDelay.setOnSeekBarChangeListener(listener);
        binding.sbDuration.setOnSeekBarChangeListener(listener);

        // The click handlers change the count without bound checks; updateCount keeps it in range
        // by disabling whichever button would pass a limit.
        binding.imgCountDecrease.setOnClickListener(v -> {
            count--;
            updateCount();
        });
        binding.imgCountIncrease.setOnClickListener(v -> {
            count++;
            updateCount();
        });

        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) return;

            // A new object is built rather than editing the loaded one. Its type, code, id, index
            // and x/y come from the property given to setData.
            MacroProperty property = new MacroProperty(this.property.getType(), this.property.getCode());
            property.setId(this.property.getId());
            property.setIndex(this.property.getIndex());
            property.setX(this.property.getX());
            property.setY(this.property.getY());
            // Spinner position 0 maps to action 1, and each later position p maps to p + 2, so
            // action 2 is skipped. Position 1 gives 3 (rotation), 2 gives 4 (move), and 3 to 10
            // give 5 to 12.
            if (binding.spAction.getSelectedItemPosition() == 0) {
                property.setAction(1);
            } else {
                property.setAction(binding.spAction.getSelectedItemPosition() + 2);
            }
            // Delay and duration are saved for every action. The switch below fills only the
            // fields that belong to the chosen action.
            property.setDelay(binding.sbDelay.getProgress());
            property.setDuration(binding.sbDuration.getProgress());

            switch (property.getAction()) {
                case 3: {// 旋转
                    // Rotation stick codes are left 1, right 2, and the reverse variants 17 and
                    // 18; setData maps the same codes back to these radio buttons.
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_left_stick)
                        property.setAxleStick(1);
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_left_stick_reverse)
                        property.setAxleStick(17);
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_right_stick)
                        property.setAxleStick(2);
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_right_stick_reverse)
                        property.setAxleStick(18);

                    property.setAxleScope(binding.sbScope.getProgress() + 50);
                    break;
                }
                case 4: {// 移动
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_left_stick)
                        property.setMoveStick(1);
                    if (binding.rgStick.getCheckedRadioButtonId() == R.id.rb_right_stick)
                        property.setMoveStick(2);

                    property.setMoveRange(binding.sbRange.getProgress());
                    break;
                }
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    property.setDistance(binding.sbDistance.getProgress());
                    break;
            }

            Bundle bundle = new Bundle();
            // 更新属性
            bundle.putSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA", property);
            // The count is returned even when a positive index hides the count row; in that case
            // it is the value read from the Bundle.
            bundle.putInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", count);
            callback.onComplete(bundle);
        });
    }

    /**
     * Updates the count text, then disables decrease at 1 or below and increase at 10 or above.
     */
    private void updateCount() {
        binding.tvCountValue.setText(String.valueOf(count));
        binding.imgCountDecrease.setEnabled(count > 1);
        binding.imgCountIncrease.setEnabled(count < 10);
    }

    @Override
    public void setData(Bundle data) {
        if (data == null) {
            return;
        }

        property = (MacroProperty) data.getSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA");
        // A Bundle without a count gives 1.
        count = data.getInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", 1);

        // A positive index hides the count row and skips updateCount, so only steps with index 0
        // or less show the count and have their count bounded.
        if (property.getIndex() > 0) {
            binding.tvCountLabel.setVisibility(View.GONE);
        } else {
            updateCount();
        }

        if (property.getAction() == 3) {// 旋转
            if (property.getAxleStick() == 1)
                binding.rgStick.check(R.id.rb_left_stick);
            if (property.getAxleStick() == 2)
                binding.rgStick.check(R.id.rb_right_stick);
            if (property.getAxleStick() == 17)
                binding.rgStick.check(R.id.rb_left_stick_reverse);
            if (property.getAxleStick() == 18)
                binding.rgStick.check(R.id.rb_right_stick_reverse);

            // Undoes the +50 offset applied on save; for example, an axle scope of 80 puts the
            // slider at 30.
            binding.sbScope.setProgress(property.getAxleScope() - 50);
        }
        if (property.getAction() == 4) {// 移动
            if (property.getMoveStick() == 1)
                binding.rgStick.check(R.id.rb_left_stick);
            if (property.getMoveStick() == 2)
                binding.rgStick.check(R.id.rb_right_stick);

            binding.sbRange.setProgress(property.getMoveRange());
        }
        if (property.getAction() > 4) {
            binding.sbDistance.setProgress(property.getDistance());
        }

        binding.sbDelay.setProgress(property.getDelay());
        binding.sbDuration.setProgress(property.getDuration());

        // Reverses the mapping used on confirm: action 1 selects position 0, action 3 position 1,
        // and action 12 position 10. Selecting an item fires the item listener, which sets which
        // controls are visible.
        if (property.getAction() > 1) {
            binding.spAction.setSelection(property.getAction() - 2);
        } else {
            binding.spAction.setSelection(property.getAction() - 1);
        }
    }
}
