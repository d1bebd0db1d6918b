/*
 * Lists GameConfig entries by keyboard name, using two-step selection. The first tap on a name
 * selects its row and rebinds only the old and new rows. A tap on the already selected row reports
 * it as opened. The selected row uses its own layout, while the other rows reuse the profile row
 * layout. The list starts as an empty ArrayList.
 */
package com.lanvaro.p50.ui.adapter;

import android.widget.TextView;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;

import java.util.ArrayList;

public class RecommAdapter extends BaseAdapter<GameConfig> {

    /**
     * Position of the selected row, or -1 when none is selected.
     */
    private int selected = -1;
    private ItemCallback callback;

    public RecommAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type changes with selection, so rebinding a row swaps it between the two
        // layouts.
        if (position == selected) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        if (viewType == 1) {
            return R.layout.p50_item_recomm_selected;
        } else {
            return R.layout.p50_item_profile; // normal state
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameConfig item = getData().get(position);

        TextView tv = holder.findViewById(R.id.tv_name);
        tv.setText(item.getKeyboardName());
        tv.setTag(position);
        tv.setOnClickListener(v -> {
            // The position comes from the tag set at bind time. A tap on a new row moves the
            // selection and redraws both rows; a repeat tap opens the row.
            int pos = (int) v.getTag();
            if (selected != pos) {
                int cache = selected;
                selected = pos;
                notifyItemChanged(cache);
                notifyItemChanged(selected);
            } else if (callback != null) {
                callback.onClickOpen(pos);
            }
        });
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Does not rebind any row; the caller must notify the adapter for the highlight to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    public interface ItemCallback {
        void onClickOpen(int position);
    }
}
