/*
 * Two-step view binding for fragments: onCreateView creates the binding through ViewBindingUtil
 * from this fragment and its inflater, and hands back the binding's root as the fragment's view.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.common.util.ViewBindingUtil;

public class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after the view is destroyed lets the old views be released; binding
        // must not be used until the next onCreateView.
        binding = null;
    }
}
