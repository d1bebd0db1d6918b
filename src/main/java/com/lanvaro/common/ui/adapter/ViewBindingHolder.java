/*
 * RecyclerView holder that uses the binding's root as its item view and keeps the binding, so rows
 * reach their views through generated fields.
 */
package com.lanvaro.common.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBindingHolder.
 */
public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB binding;// NOSONAR

    /**
     * 创建新的ViewBindingHolder实例.
     *
     * @param binding VB实例
     */
    public ViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
