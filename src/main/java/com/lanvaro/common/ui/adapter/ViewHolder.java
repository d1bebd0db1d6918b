/*
 * RecyclerView holder that memoises findViewById results per id in a SparseArray, so repeated
 * lookups during binding skip the view-tree search.
 */
package com.lanvaro.common.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一个用于优化RecyclerView的{@link RecyclerView.ViewHolder}的子类。
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> children = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 查找Id匹配的View.
     *
     * @param viewId id
     * @param <T>    View泛型
     * @return View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = children.get(viewId);
        // A miss also stores a null result, and a stored null reads back as a miss, so ids absent
        // from the row are searched on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            children.put(viewId, view);
        }
        return (T) view;
    }
}
