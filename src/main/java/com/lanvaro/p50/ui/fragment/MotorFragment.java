/*
 * Shows two sliders holding left and right motor levels and a reset button that puts both back to
 * 50. When the fragment is built through getInstance with sync set to true, each slider callback
 * and the reset button send the level through Gamepad_P50.writeMotor and then call saveFlash.
 * Without sync the levels stay only in the sliders, and callers move them in and out with
 * setMotorArray and getMotorArray. Those two methods use the view binding, so they only work
 * between onCreateView and onDestroyView.
 */
package com.lanvaro.p50.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanvaro.p50.databinding.P50FragmentMotorBinding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.Gamepad_P50;

public class MotorFragment extends Fragment {

    private P50FragmentMotorBinding binding;

    /**
     * Level that reset gives to both sliders and, with sync on, sends for both motors.
     */
    private final int defaultLv = 50;

    /**
     * Index 0 is the left motor and index 1 the right motor.
     */
    private int[] motorArray = new int[2];

    private boolean sync;

    /**
     * Puts the sync flag in the arguments Bundle, because Fragment keeps its arguments when it is
     * recreated; onCreateView reads the flag back from there.
     */
    public static MotorFragment getInstance(boolean sync) {
        MotorFragment fragment = new MotorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment made with the plain constructor has no arguments, so sync stays false and
        // nothing is sent.
        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync");
        }
        binding = P50FragmentMotorBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        binding.sliderLeft.setCallback(progress -> {
            if (sync) {
                Gamepad_P50.instance.writeMotor(Cons_P50.OBJECT_LEFT_MOTOR, progress);
                Gamepad_P50.instance.saveFlash();
            }
        });

        binding.sliderRight.setCallback(progress ->  {
            if (sync) {
                Gamepad_P50.instance.writeMotor(Cons_P50.OBJECT_RIGHT_MOTOR, progress);
                Gamepad_P50.instance.saveFlash();
            }
        });

        // With sync on, both motors are written before a single saveFlash call, not one call per
        // motor.
        binding.tvReset.setOnClickListener(v -> {
            binding.sliderLeft.setProgress(defaultLv);
            binding.sliderRight.setProgress(defaultLv);
            if (sync) {
                Gamepad_P50.instance.writeMotor(Cons_P50.OBJECT_LEFT_MOTOR, defaultLv);
                Gamepad_P50.instance.writeMotor(Cons_P50.OBJECT_RIGHT_MOTOR, defaultLv);
                Gamepad_P50.instance.saveFlash();
            }
        });
    }


    /**
     * The array needs at least two elements. The reference is kept, so a later getMotorArray
     * writes the slider values back into the caller's own array.
     */
    public void setMotorArray(int[] motorArray) {
        this.motorArray = motorArray;
        binding.sliderLeft.setProgress(motorArray[0]);
        binding.sliderRight.setProgress(motorArray[1]);
    }

    /**
     * Copies the current slider positions into the stored array and returns that same array
     * object.
     */
    public int[] getMotorArray() {
        motorArray[0] = binding.sliderLeft.getProgress();
        motorArray[1] = binding.sliderRight.getProgress();
        return motorArray;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, setMotorArray and getMotorArray throw NullPointerException until a new view
        // is created.
        binding = null;
    }

}
