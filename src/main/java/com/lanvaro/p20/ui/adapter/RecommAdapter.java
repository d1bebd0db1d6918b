/*
 * Shows recommended game configs by keyboard name with single selection, and the selected row gets
 * a separate layout through getItemViewType. A first tap selects a row and refreshes the old and
 * new rows. Tapping the selected row again calls ItemCallback.onClickOpen with its position.
 */
package com.lanvaro.p20.ui.adapter;

import android.widget.TextView;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;

import java.util.ArrayList;

public class RecommAdapter extends BaseAdapter<GameConfig> {
    /**
     * Holds -1 while no row is selected.
     */
    private int selected = -1;
    private ItemCallback callback;

    public RecommAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == selected) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        if (viewType == 1) {
            return R.layout.p20_item_recomm_child_selected;
        }
        // Unselected rows reuse the profile list's row layout.
        return R.layout.p20_item_profile;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView item = holder.findViewById(R.id.tv_name);
        item.setText(getData().get(position).getKeyboardName());
        // Read back in the click listener, so the tap uses the position from the latest bind.
        item.setTag(position);
        item.setOnClickListener(v -> {
            int tag = (int) v.getTag();
            if (selected != tag) {
                int old = selected;
                selected = tag;
                notifyItemChanged(old);
                notifyItemChanged(selected);
            } else {
                if (callback != null) {
                    callback.onClickOpen(tag);
                }
            }
        });
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Does not refresh rows, so the caller must notify the adapter for the layouts to switch.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    public interface ItemCallback {
        void onClickOpen(int pos);
    }
}
