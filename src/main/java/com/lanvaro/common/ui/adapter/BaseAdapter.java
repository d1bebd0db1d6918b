/*
 * RecyclerView adapter base that keeps a list of items and inflates each row from a layout chosen
 * by the subclass, wrapping it in the caching ViewHolder. Subclasses still supply
 * onBindViewHolder.
 */
package com.lanvaro.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了ViewHolder的适配器.
 *
 * @param <T> 数据的类型。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> data;

    public BaseAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Receives the view type from onCreateViewHolder, not an adapter position, so it must return a
     * layout id for every type that getItemViewType can yield.
     */
    protected abstract int getItemLayoutRes(int position);

    public BaseAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = new ViewHolder(inflater.inflate(getItemLayoutRes(viewType), parent, false));
        onViewInflater(holder);
        return holder;
    }

    /**
     * 创建ViewHolder之后调用.
     *
     * @param holder 新建的ViewHolder.
     */
    protected void onViewInflater(ViewHolder holder) {
        // Empty.
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Only swaps the reference and accepts null. The caller must notify the adapter of the change
     * itself.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
