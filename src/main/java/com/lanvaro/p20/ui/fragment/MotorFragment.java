/*
 * Shows two sliders for the gamepad's left and right vibration levels and sends both values
 * whenever either slider changes or the reset text is tapped. Reset puts both sliders to 50 before
 * writing. Writes happen only when the sync argument is true and the device is connected. The host
 * loads and reads the two levels through setMotorArray and getMotorArray, which need the view to
 * exist.
 */
package com.lanvaro.p20.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvaro.p20.databinding.P20FragmentMotorBinding;
import com.lanvaro.p20.device.Gamepad_P20;

public class MotorFragment extends Fragment {
    private P20FragmentMotorBinding binding;

    /**
     * Level both sliders return to when reset is tapped.
     */
    private final int defaultLevel = 50;
    /**
     * Two entries: index 0 is the left motor, index 1 the right.
     */
    private int[] motorArray = new int[2];
    private boolean sync;

    public static MotorFragment getInstance(boolean sync) {
        MotorFragment fragment = new MotorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync");
        }
        binding = P20FragmentMotorBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Either slider's change sends both current slider values together, so the level passed in
        // is not used.
        binding.sliderLeft.setCallback(level -> writeMotor());
        binding.sliderRight.setCallback(level -> writeMotor());

        binding.tvReset.setOnClickListener(v -> {
            binding.sliderLeft.setProgress(defaultLevel);
            binding.sliderRight.setProgress(defaultLevel);
            writeMotor();
        });
    }

    // 震动
    private void writeMotor() {
        if (!sync) {
            return;
        }
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.writeMotor(binding.sliderLeft.getProgress(), binding.sliderRight.getProgress());
        } else {
            Toast.makeText(getContext(), "设备未连接", Toast.LENGTH_SHORT).show();
        }
    }

    // 设置震动
    public void setMotorArray(int[] array) {
        // Keeps the caller's array and needs at least two entries; binding must already be set.
        motorArray = array;
        binding.sliderLeft.setProgress(motorArray[0]);
        binding.sliderRight.setProgress(motorArray[1]);
    }

    public int[] getMotorArray() {
        // Reads the sliders into the stored array, which may be the one passed to setMotorArray,
        // so that array is overwritten too.
        motorArray[0] = binding.sliderLeft.getProgress();
        motorArray[1] = binding.sliderRight.getProgress();
        return motorArray;
    }
}
