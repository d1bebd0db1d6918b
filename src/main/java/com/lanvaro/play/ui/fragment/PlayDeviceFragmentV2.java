/*
 * Hosts a child fragment chosen by the connected model, which DeviceViewModel publishes through
 * modelData. The observer is attached in onAttach with this fragment as owner. onViewCreated calls
 * getLastModel, and each value modelData emits replaces the child in the content container.
 */
package com.lanvaro.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayFragmentDeviceV2Binding;
import com.lanvaro.play.ui.model.DeviceViewModel;

public class PlayDeviceFragmentV2 extends Fragment {

    /**
     * Obtained with this fragment as its owner, so the same instance is returned for this fragment
     * across configuration changes.
     */
    private DeviceViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        viewModel.modelData.observe(this, model -> {
            // 0 replaces the content with the default fragment. Any other model replaces the content with
            // the connect fragment and passes the model as the "model" argument.
            if (model == DeviceModel.MODEL_UNKNOWN) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, new PlayDeviceDefaultFragment())
                        .commit();
            } else {
                Fragment fragment = new PlayDeviceConnectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("model", model);
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, fragment)
                        .commit();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return PlayFragmentDeviceV2Binding.inflate(inflater).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Nothing is read from this call here; the view changes only through the modelData
        // observer set up in onAttach.
        viewModel.getLastModel();
    }
}
