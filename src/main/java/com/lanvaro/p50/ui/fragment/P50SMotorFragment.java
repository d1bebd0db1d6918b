/*
 * Shows left and right motor sliders whose values callers load and read through setMotorArray and
 * getMotorArray. Reset only moves both sliders to 50 and sends nothing anywhere. When the view is
 * created, the fragment dims its left layout and shows a disconnected label if its host is
 * P50sMainActivity and PXN_P50S reports that it is not connected.
 */
package com.lanvaro.p50.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanvaro.p50.databinding.P50sFragmentMotorBinding;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.ui.activity.P50sMainActivity;

public class P50SMotorFragment extends Fragment {

    private P50sFragmentMotorBinding binding;

    private final int defaultLv = 50;

    /**
     * Index 0 is left and index 1 is right. setMotorArray swaps in the caller's array, and
     * getMotorArray then overwrites it.
     */
    private int[] motorArray = new int[2];

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = P50sFragmentMotorBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        binding.tvReset.setOnClickListener(v -> {
            binding.sliderLeft.setProgress(defaultLv);
            binding.sliderRight.setProgress(defaultLv);
        });

        // Counts as connected for any host other than P50sMainActivity. Inside that activity, the
        // PXN_P50S connection state decides.
        setConnected(!(getActivity() instanceof P50sMainActivity) || PXN_P50S.instance.isConnected());
    }


    /**
     * Needs at least two elements and a live binding, so it must not be called before onCreateView
     * or after onDestroyView.
     */
    public void setMotorArray(int[] motorArray) {
        this.motorArray = motorArray;
        binding.sliderLeft.setProgress(motorArray[0]);
        binding.sliderRight.setProgress(motorArray[1]);
    }

    public int[] getMotorArray() {
        motorArray[0] = binding.sliderLeft.getProgress();
        motorArray[1] = binding.sliderRight.getProgress();
        return motorArray;
    }

    /**
     * Only the left layout is dimmed, to half alpha, while the disconnected label is shown.
     */
    public void setConnected(boolean connected) {
        binding.layoutLeft.setAlpha(connected ? 1f : 0.5f);
        binding.tvDisconnected.setVisibility(connected ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
