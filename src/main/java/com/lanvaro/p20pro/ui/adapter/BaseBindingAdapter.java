/*
 * Generic RecyclerView adapter that creates each row's holder by inflating the binding type VB
 * through ViewBindingUtil.inflateWithGeneric, and counts rows from an optional data list.
 * Subclasses override onBindViewHolder, which does nothing here.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.common.util.ViewBindingUtil;

import java.util.List;

public class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<ViewBindingHolder<VB>> {

    public final List<T> data;

    public BaseBindingAdapter(List<T> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewBindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingHolder<>(ViewBindingUtil.inflateWithGeneric(this, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder<VB> holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list, as passed by subclasses that override the count, yields zero rows.
        return data == null ? 0 : data.size();
    }
}
