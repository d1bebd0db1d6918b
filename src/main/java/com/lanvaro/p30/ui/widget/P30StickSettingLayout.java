/*
 * Edits one stick mapping. setData loads a StickProperty from a Bundle into a two-item action
 * spinner, two switches and three seek bars. The confirm button builds a new StickProperty from
 * those controls and returns it through the inherited callback. Spinner position 0 covers actions
 * 1 and 5, position 1 covers actions 2 and 6, and a switch tells each pair apart. Confirm copies
 * type, code, stick and x/y from the loaded property, so setData must run first.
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
import com.lanvaro.p30.databinding.P30LayoutStickSettingBinding;
import com.lanvaro.p30.ui.bean.StickProperty;

/**
 * 摇杆定义
 */
public class P30StickSettingLayout extends P30TouchSettingLayout {
    private final P30LayoutStickSettingBinding binding;
    /**
     * Holds the property from the last setData call, which supplies the identity fields copied on
     * confirm.
     */
    private StickProperty property;

    public P30StickSettingLayout(Context context) {
        super(context);
        binding = P30LayoutStickSettingBinding.inflate(LayoutInflater.from(context), this);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.p30_item_spinner_select, getResources().getStringArray(R.array.p30_stick_action));
        adapter.setDropDownViewResource(R.layout.p30_item_spinner_drop);
        binding.spAction.setAdapter(adapter);

        binding.spAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the reverse switch and the scope. Position 1 shows the view
                // switch, sensitivity and range.
                binding.tvReverseSwitchLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.tvScopeLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.tvViewSwitchLabel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.tvSenseLabel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.tvRangeLabel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

                // Rows appear and disappear, so the panel asks for a new layout pass.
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
                    // The scope is shown and saved as progress plus 50, e.g. progress 20 reads 70;
                    // setData subtracts 50 again when restoring.
                    binding.tvScopeValue.setText(String.valueOf(progress + 50));
                } else if (id == R.id.sb_sense) {
                    binding.tvSenseValue.setText(value);
                } else if (id == R.id.sb_range) {
                    binding.tvRangeValue.setText(value);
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
        binding.sbSense.setOnSeekBarChangeListener(listener);
        binding.sbRange.setOnSeekBarChangeListener(listener);

        binding.tvBack.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
        binding.tvSure.setOnClickListener(v -> {
            if (callback == null) return;

            // A fresh object is built, copying only type, code, stick and x/y from the loaded
            // property. The action-specific fields come from the controls.
            StickProperty property = new StickProperty(this.property.getType(), this.property.getCode());
            property.setStick(this.property.getStick());
            property.setX(this.property.getX());
            property.setY(this.property.getY());
            // Only positions 0 and 1 are handled. In each, the switch adds 4 to the base action,
            // giving 1 or 5 and 2 or 6, and only the fields for that action are written.
            switch (binding.spAction.getSelectedItemPosition()) {
                case 0:
                    property.setAction(binding.swReverse.isChecked() ? 5 : 1);
                    property.setAxleScope(binding.sbScope.getProgress() + 50);
                    break;
                case 1:
                    property.setAction(binding.swView.isChecked() ? 6 : 2);
                    property.setMoveSensitivity(binding.sbSense.getProgress());
                    property.setMoveDistance(binding.sbRange.getProgress());
                    break;
            }

            Bundle bundle = new Bundle();
            // Only the property goes back; unlike the macro panel, no count is included.
            bundle.putSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA", property);
            callback.onComplete(bundle);
        });
    }

    @Override
    public void setData(Bundle data) {
        if (data == null) {
            return;
        }

        property = (StickProperty) data.getSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA");
        // Each action pair selects its spinner position and turns the switch on when the action is
        // the higher code of the pair. Any other action leaves every control unchanged.
        switch (property.getAction()) {
            case 5:
            case 1:
                binding.spAction.setSelection(0);
                binding.swReverse.setChecked(property.getAction() == 5);
                binding.sbScope.setProgress(property.getAxleScope() - 50);
                break;
            case 6:
            case 2:
                binding.spAction.setSelection(1);
                binding.swView.setChecked(property.getAction() == 6);
                binding.sbSense.setProgress(property.getMoveSensitivity());
                binding.sbRange.setProgress(property.getMoveDistance());
                break;
        }
    }
}
