/*
 * Base activity that turns the ViewBinding type argument of a subclass into an inflated layout and
 * shows it, so subclasses reach their views only through binding and never call setContentView
 * themselves.
 */
package com.lanvaro.p20pro.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.ViewBindingUtil;

/**
 * Inflates the binding named by the subclass's type argument; binding is set once
 * super.onCreate returns.
 */
public class BaseBindingActivity<VB extends ViewBinding> extends ImmersiveActivity {
    /**
     * Null until onCreate has run.
     */
    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        // The binding's root becomes the whole content view.
        setContentView(binding.getRoot());
    }
}
