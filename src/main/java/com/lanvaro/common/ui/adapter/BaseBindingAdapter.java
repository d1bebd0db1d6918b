/*
 * RecyclerView adapter base whose rows are ViewBinding holders. Every row is built by
 * ViewBindingUtil.inflateWithGeneric from the adapter and parent, and viewType is ignored. Binding
 * data to rows is left to subclasses through onBindViewHolder.
 */
package com.lanvaro.common.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.common.util.ViewBindingUtil;

import java.util.List;

/**
 * ViewBinding的封装类。
 */
public class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<ViewBindingHolder<VB>> {
    public final List<T> data;// NOSONAR

    public BaseBindingAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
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
        // A null list gives an empty adapter instead of an exception.
        return data == null ? 0 : data.size();
    }
}
