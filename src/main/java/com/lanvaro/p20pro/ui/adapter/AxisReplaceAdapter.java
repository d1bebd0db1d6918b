/*
 * Shows a fixed list of axis replacement choices, one row per entry in replaceArray. Each row's
 * text comes from AxisData, and tapping a row hands that entry's value to the Callback given at
 * construction.
 */
package com.lanvaro.p20pro.ui.adapter;

import com.lanvaro.p20pro.databinding.P20ProItemAxisReplaceBinding;
import com.lanvaro.p20pro.device.AxisData;

public class AxisReplaceAdapter extends BaseBindingAdapter<Integer, P20ProItemAxisReplaceBinding> {

    private final int[] replaceArray = {AxisData.REPLACE_LS, AxisData.REPLACE_RS, AxisData.REPLACE_DPAD};

    private final Callback callback;

    public AxisReplaceAdapter(Callback callback) {
        // Passes no list because rows come from replaceArray; getItemCount is overridden, so the
        // base's zero count for a null list is never used.
        super(null);
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<P20ProItemAxisReplaceBinding> holder, int position) {
        int replace = replaceArray[position];

        holder.binding.getRoot().setText(AxisData.getReplaceString(replace));
        holder.binding.getRoot().setOnClickListener(view -> callback.invoke(replace));
    }

    @Override
    public int getItemCount() {
        return replaceArray.length;
    }

    public interface Callback {
        void invoke(int replace);
    }

}
