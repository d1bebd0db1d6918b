/*
 * Lists recommended LocalGameConfig entries by name and highlights one selected row. A tap on
 * another row moves the highlight, redraws the list and reports the new position to an optional
 * Callback. The selected index starts at 0.
 */
package com.lanvaro.p30.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p30.R;

public class RecommAdapter extends BaseAdapter<LocalGameConfig> {
    private int selected;
    private Callback callback;

    public RecommAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p30_item_recomm;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalGameConfig item = getData().get(position);
        TextView tvAlias = holder.findViewById(R.id.tv_alias);

        tvAlias.setText(item.getConfigName());

        boolean isSelected = selected == position;
        tvAlias.setBackgroundColor(ContextCompat.getColor(tvAlias.getContext(), isSelected ? R.color.p30_colorPrimary : R.color.p30_main_list_background));
        tvAlias.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        // The tag is refreshed on each bind so a recycled view reports its current position.
        tvAlias.setTag(position);
        tvAlias.setOnClickListener(v -> {
            int pos = (Integer) v.getTag();
            // A tap on the already selected row is ignored, with no redraw and no callback.
            if (selected == pos) {
                return;
            }
            selected = pos;
            notifyDataSetChanged();
            if (callback != null) {
                callback.onItemClick(pos);
            }
        });
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Does not redraw; the caller must notify the adapter for the highlight to follow.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Throws when selected is outside the data, for example on an empty list.
     */
    public LocalGameConfig getSelectedConfig() {
        return getData().get(selected);
    }

    public interface Callback {
        void onItemClick(int pos);
    }
}
