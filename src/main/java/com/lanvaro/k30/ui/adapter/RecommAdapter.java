/*
 * Lists recommended game configs by name and highlights the selected one. A tap on a different row
 * selects it, repaints the list and reports onItemClick to the Callback. The selection can also be
 * read or set by index from outside.
 */
package com.lanvaro.k30.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.k30.R;

/**
 * 推荐配置数据适配器
 */
public class RecommAdapter extends BaseAdapter<LocalGameConfig> {

    /**
     * Starts at 0, so the first config is highlighted until something else is chosen.
     */
    private int selected;
    private Callback callback;

    public RecommAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.k30_item_recomm;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalGameConfig config = getData().get(position);
        TextView alias = holder.findViewById(R.id.tv_alias);

        alias.setText(config.getConfigName());
        if (selected == position) {
            alias.setBackgroundColor(ContextCompat.getColor(alias.getContext(), R.color.k30_colorPrimary));
            alias.setTextColor(0xFFFFFFFF);
        } else {
            alias.setBackgroundColor(ContextCompat.getColor(alias.getContext(), R.color.k30_main_list_background));
            alias.setTextColor(0xFF000000);
        }

        alias.setTag(position);
        alias.setOnClickListener(v -> {
            int position1 = (Integer) v.getTag();
            // Tapping the row that is already selected returns early, with no repaint and no
            // callback.
            if (selected == position1) return;
            selected = position1;
            notifyDataSetChanged();
            if (callback != null) {
                callback.onItemClick(position1);
            }
        });
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        // Does not repaint, so the highlight changes only when the list is next rebound.
        this.selected = selected;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public LocalGameConfig getSelectedConfig() {
        // Needs selected to be a valid index into the current data.
        return getData().get(selected);
    }

    public interface Callback {

        void onItemClick(int position);

    }

}
