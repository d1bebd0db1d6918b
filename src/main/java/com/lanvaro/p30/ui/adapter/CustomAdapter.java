/*
 * Lists saved LocalGameConfig entries by name and highlights one selected row. Taps on the row,
 * its edit icon and its delete label go to an optional Callback with the row position. The
 * selected index starts at 0 and changes on a row tap or through setSelected; only a tap redraws
 * the list.
 */
package com.lanvaro.p30.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p30.R;

public class CustomAdapter extends BaseAdapter<LocalGameConfig> {
    /**
     * Position of the highlighted row; getSelectedConfig indexes the data with it directly.
     */
    private int selected;
    private Callback callback;

    public CustomAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p30_item_custom;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalGameConfig item = getData().get(position);
        ConstraintLayout content = holder.findViewById(R.id.content);
        TextView tvAlias = holder.findViewById(R.id.tv_alias);
        ImageView imgEdit = holder.findViewById(R.id.img_edit);
        TextView tvDel = holder.findViewById(R.id.tv_del);

        tvAlias.setText(item.getConfigName());

        // Each view's tag is reset on every bind, so a recycled view reports its current row, not
        // the row it first showed.
        content.setTag(position);
        content.setOnClickListener(v -> {
            int pos = (Integer) v.getTag();
            // Tapping the row that is already selected does nothing: no redraw and no callback.
            if (pos == selected) {
                return;
            }
            selected = pos;
            // The whole list is rebound so the old row loses its highlight and the new one gains
            // it before the callback runs.
            notifyDataSetChanged();
            if (callback != null) {
                callback.onItemClick(pos);
            }
        });

        imgEdit.setTag(position);
        imgEdit.setOnClickListener(v -> {
            if (callback != null) {
                callback.onEditClick((Integer) v.getTag());
            }
        });

        tvDel.setTag(position);
        tvDel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDelClick((Integer) v.getTag());
            }
        });

        // The selected row gets the primary background, white text and the selected edit icon;
        // every other row gets the list background, black text and the normal icon.
        boolean isSelected = selected == position;
        content.setBackgroundColor(ContextCompat.getColor(content.getContext(), isSelected ? R.color.p30_colorPrimary : R.color.p30_main_list_background));
        tvAlias.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        imgEdit.setImageResource(isSelected ? R.drawable.p30_ic_config_edit_selected : R.drawable.p30_ic_config_edit_normal);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Does not redraw; the caller must notify the adapter for the highlight to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Throws if selected is out of range, for example on an empty list or after the last row is
     * removed.
     */
    public LocalGameConfig getSelectedConfig() {
        return getData().get(selected);
    }

    public interface Callback {
        void onItemClick(int pos);

        void onEditClick(int pos);

        void onDelClick(int pos);
    }
}
