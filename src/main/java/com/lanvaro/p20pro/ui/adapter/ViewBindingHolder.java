/*
 * Wraps a ViewBinding so that RecyclerView holds its root view while adapters reach typed child
 * views through binding.
 */
package com.lanvaro.p20pro.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public ViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
