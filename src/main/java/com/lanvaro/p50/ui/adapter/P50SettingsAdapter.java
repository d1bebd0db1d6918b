/*
 * Lists seven fixed setting rows (0–6). Each row has a label from SettingItem and a value string
 * looked up by setting number in a shared SparseArray. Callers fill that map through getValues and
 * must trigger a rebind themselves for changes to appear. A tap only passes the setting number to
 * the callback.
 */
package com.lanvaro.p50.ui.adapter;

import android.util.SparseArray;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.SettingItem;

import java.util.Arrays;

public class P50SettingsAdapter extends BaseAdapter<Integer> {

    /**
     * Keyed by setting number, which here equals the row position. A missing key shows an empty
     * string.
     */
    private final SparseArray<String> values = new SparseArray<>();
    private Callback callback;

    public P50SettingsAdapter() {
        super(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns the field itself, so writes go straight into what onBindViewHolder reads.
     */
    public SparseArray<String> getValues() {
        return values;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_setting;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int item = getData().get(position);

        TextView left = holder.findViewById(R.id.tv_left);
        TextView right = holder.findViewById(R.id.tv_right);

        left.setText(SettingItem.getString(item));
        right.setText(values.get(item, ""));

        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.invoke(item);
        });
    }

    public interface Callback {
        void invoke(int item);
    }
}
