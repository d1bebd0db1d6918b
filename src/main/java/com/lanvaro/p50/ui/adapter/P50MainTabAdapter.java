/*
 * Shows three fixed tabs (0, 1, 2) with text and icons taken from MainTab. The selected tab gets
 * black text, its selected icon and the selected background; the other tabs get white text and the
 * normal artwork. A tap stores the tab, rebinds every row so the old and new tabs restyle, then
 * notifies the callback.
 */
package com.lanvaro.p50.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.MainTab;

import java.util.Arrays;

public class P50MainTabAdapter extends BaseAdapter<Integer> {

    /**
     * Holds a tab value rather than a position. The data is 0, 1, 2, so the two coincide. It
     * starts at 0, so the first tab is highlighted before any tap.
     */
    private int selected;
    private Callback callback;

    public P50MainTabAdapter() {
        super(Arrays.asList(0, 1, 2));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_main_tab;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getData().get(position);

        TextView tvText = holder.findViewById(R.id.tv_text);
        ImageView imgIcon = holder.findViewById(R.id.img_icon);

        tvText.setText(MainTab.getString(type));
        tvText.setTextColor(type == selected ? Color.BLACK : Color.WHITE);
        imgIcon.setImageResource(type == selected ? MainTab.getSelectedIcon(type) : MainTab.getNormalIcon(type));
        holder.itemView.setBackgroundResource(type == selected ? R.drawable.p50_ic_main_tab_selected : R.drawable.p50_ic_main_tab_normal);

        holder.itemView.setOnClickListener(v -> {
            // The selection is stored before the callback runs. There is no check for a repeated
            // tap, so tapping the current tab calls the callback again.
            this.selected = type;
            notifyDataSetChanged();
            if (callback != null) callback.onClick(type);
        });
    }

    /**
     * Interface definition for a callback to be invoked when an item in this adapter has been clicked.
     */
    public interface Callback {
        void onClick(int tab);
    }
}
