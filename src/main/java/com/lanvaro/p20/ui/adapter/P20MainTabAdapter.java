/*
 * Shows the three main tabs 0, 1 and 2. The selected tab gets black text, its selected icon and
 * the selected background; the others get white text and normal ones. A tap stores the tab,
 * rebinds all rows, then reports the tab to the callback, which ProfileActivity uses to swap
 * fragments.
 */
package com.lanvaro.p20.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.bean.MainTab;

import java.util.Arrays;

public class P20MainTabAdapter extends BaseAdapter<Integer> {

    /**
     * Starts at 0, so the first tab is highlighted before any tap. It holds tab values, which
     * equal positions because the data is 0, 1, 2.
     */
    private int selected;
    private Callback callback;

    public P20MainTabAdapter() {
        super(Arrays.asList(0, 1, 2));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_main_tab;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int tab = getData().get(position);
        
        TextView tvText = holder.findViewById(R.id.tv_text);
        ImageView imgIcon = holder.findViewById(R.id.img_icon);

        tvText.setText(MainTab.getString(tab));
        tvText.setTextColor(tab == selected ? Color.BLACK : Color.WHITE);
        imgIcon.setImageResource(tab == selected ? MainTab.getSelectedIcon(tab) : MainTab.getNormalIcon(tab));
        holder.itemView.setBackgroundResource(tab == selected ? R.drawable.p20_ic_main_tab_selected : R.drawable.p20_ic_main_tab_normal);

        // Unlike MappingAdapter, tapping the already selected tab still calls the callback.
        holder.itemView.setOnClickListener(v -> {
            selected = tab;
            notifyDataSetChanged();
            if (callback != null) {
                callback.onClick(tab);
            }
        });
    }
    
    public interface Callback {
        void onClick(int tab);
    }
}
