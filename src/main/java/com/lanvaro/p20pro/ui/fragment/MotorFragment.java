/*
 * Editor for the strength of one motor at a time. The shared selectedMotor LiveData picks left
 * (0x01) or right (0x02), and its observer fills the title, the label and the seek bar from
 * profile motors[0] or motors[1]. The label follows the bar while dragging, but model.setMotor is
 * called only when the thumb is released. Reset sends 50 for both motors, and motor events for the
 * selected motor move the bar.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProFragmentMotorBinding;
import com.lanvaro.p20pro.device.event.P20ProMotorEvent;
import com.lanvaro.p20pro.ui.model.MainModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotorFragment extends BaseBindingFragment<P20ProFragmentMotorBinding> {
    private MainModel model;
    /**
     * Stays 0 until selectedMotor first emits, and any value other than 0x01 or 0x02 leaves the
     * views unchanged.
     */
    private int motor;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        model = new ViewModelProvider(requireActivity()).get(MainModel.class);
        // Owned by the fragment, so the observer is called once the fragment is started and again
        // on each change of the selected motor.
        model.selectedMotor.observe(this, integer -> {
            motor = integer;

            int[] motors = Objects.requireNonNull(model.profile.getValue()).motors;
            if (motor == 0x01) {
                binding.tvTitle.setText(getString(R.string.p20_pro_motor_title, getString(R.string.p20_pro_left_motor)));
                binding.tvStrength.setText(getString(R.string.p20_pro_motor_strength, motors[0]));
                binding.sbStrength.setProgress(motors[0]);
            }
            if (motor == 0x02) {
                binding.tvTitle.setText(getString(R.string.p20_pro_motor_title, getString(R.string.p20_pro_right_motor)));
                binding.tvStrength.setText(getString(R.string.p20_pro_motor_strength, motors[1]));
                binding.sbStrength.setProgress(motors[1]);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.sbStrength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates only the label; nothing is written to the model until the thumb is
                // released.
                binding.tvStrength.setText(getString(R.string.p20_pro_motor_strength, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The strength is written to whichever motor is selected at release time.
                model.setMotor(motor, seekBar.getProgress());
            }
        });

        // Resets both motors to 50, whichever motor is selected.
        binding.tvReset.setOnClickListener(view1 -> {
            model.setMotor(0x01, 50);
            model.setMotor(0x02, 50);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMotorEvent(P20ProMotorEvent event) {
        // Events for the other motor are ignored. setProgress calls onProgressChanged, which
        // redraws the label, but not onStopTrackingTouch, so no write is sent back.
        if (event.object == motor)
            binding.sbStrength.setProgress(event.level);
    }
}
