/*
 * Binds SettingItem entries into rows with a left label, an optional right value and a click
 * listener supplied by each item.
 */
package com.lanvaro.p20.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.bean.SettingItem;

import java.util.List;

public class SettingItemAdapter extends BaseAdapter<SettingItem> {
    public SettingItemAdapter(List<SettingItem> items) {
        super(items);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_setting;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvLeft = holder.findViewById(R.id.tv_left);
        TextView tvRight = holder.findViewById(R.id.tv_right);
        SettingItem item = getData().get(position);
        tvLeft.setText(item.left);
        // Null and empty right values are both written as an empty string.
        tvRight.setText(TextUtils.isEmpty(item.right) ? "" : item.right);
        // Each item supplies its own listener, and binding replaces whatever listener a recycled
        // view held.
        holder.itemView.setOnClickListener(item.listener);
    }
}
