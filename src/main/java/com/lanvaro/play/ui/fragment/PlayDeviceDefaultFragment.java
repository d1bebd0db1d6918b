/*
 * Offers two actions: opening the device picker and signalling a buy request. The model the picker
 * returns is stored in the parent fragment's DeviceViewModel, so that fragment sees it. The buy
 * tap goes through a DefaultViewModel shared at activity scope.
 */
package com.lanvaro.play.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.databinding.PlayFragmentDeviceDefaultBinding;
import com.lanvaro.play.ui.activity.DeviceActivity;
import com.lanvaro.play.ui.model.DefaultViewModel;
import com.lanvaro.play.ui.model.DeviceViewModel;

public class PlayDeviceDefaultFragment extends Fragment {

    private ActivityResultLauncher<Intent> launcher;

    private PlayFragmentDeviceDefaultBinding binding;

    private DeviceViewModel viewModel;

    private DefaultViewModel defaultModel;

    public PlayDeviceDefaultFragment() {
        // Only a RESULT_OK with data is used, and a missing extra yields MODEL_UNKNOWN.
        // Registering in the constructor meets the rule that launchers are registered before the
        // fragment is created.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                int model = result.getData().getIntExtra("model", DeviceModel.MODEL_UNKNOWN);
                viewModel.setLastModel(model);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireParentFragment throws when this fragment is not a child fragment, so it must be
        // hosted inside another fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(DeviceViewModel.class);
        defaultModel = new ViewModelProvider(requireActivity()).get(DefaultViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlayFragmentDeviceDefaultBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.tvSelect.setOnClickListener(v -> launcher.launch(new Intent(requireActivity(), DeviceActivity.class)));
        // postValue hands true to observers later on the main thread, and sends the same value on
        // every tap.
        binding.tvBuy.setOnClickListener(v -> defaultModel.clickBuy.postValue(true));
    }

}
