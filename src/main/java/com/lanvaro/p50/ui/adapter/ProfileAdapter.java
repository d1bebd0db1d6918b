/*
 * Lists saved LocalGameConfig profiles by name. The selected row uses a separate layout that adds
 * rename and remove actions. The first tap on a name selects that row and rebinds only the old and
 * new rows. A second tap on the selected row reports it as opened. `selected` is a row position,
 * so callers that change the data must keep it valid through setSelected or clearSelected.
 */
package com.lanvaro.p50.ui.adapter;

import android.widget.TextView;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;

public class ProfileAdapter extends BaseAdapter<LocalGameConfig> {

    /**
     * Position of the selected profile, or -1 when none is selected.
     */
    private int selected = -1;
    private ItemCallback callback;

    public ProfileAdapter() {
        super(null);
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public void clearSelected() {
        this.selected = -1;
        notifyDataSetChanged();
    }

    /**
     * Only the sign is checked, so `selected` must also stay below the data size or get throws.
     */
    public LocalGameConfig getSelectedItem() {
        if (selected >= 0) {
            return getData().get(selected);
        } else {
            return null;
        }
    }

    /**
     * Does not rebind any row; the caller must notify the adapter for the layout to change.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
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
    public int getItemLayoutRes(int viewType) {
        if (viewType == 1) {
            return R.layout.p50_item_profile_selected;
        } else {
            return R.layout.p50_item_profile;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalGameConfig item = getData().get(position);

        TextView tv = holder.findViewById(R.id.tv_name);
        tv.setText(item.getConfigName());
        tv.setTag(position);
        tv.setOnClickListener(v -> {
            // The position comes from the tag set at bind time.
            int pos = (int) v.getTag();
            if (selected != pos) {
                // Example: with selected=1, a tap on row 3 sets selected=3 and rebinds rows 1 and
                // 3. Row 1 returns to the normal layout and row 3 takes the selected layout.
                int cache = selected;
                selected = pos;
                notifyItemChanged(cache);
                notifyItemChanged(selected);
            } else if (callback != null) {
                callback.onClickOpen(pos);
            }
        });

        // The rename and remove views exist only in the selected layout, so they are wired only
        // for that row.
        if (position == selected) {
            TextView tvRn = holder.findViewById(R.id.tv_rename);
            TextView tvRm = holder.findViewById(R.id.tv_remove);

            tvRn.setTag(position);
            tvRn.setOnClickListener(v -> {
                int pos = (int) v.getTag();
                if (callback != null) callback.onClickRename(pos);
            });

            tvRm.setTag(position);
            tvRm.setOnClickListener(v -> {
                int pos = (int) v.getTag();
                if (callback != null) callback.onClickRemove(pos);
            });
        }
    }

    public interface ItemCallback {
        void onClickOpen(int position);
        void onClickRemove(int position);
        void onClickRename(int position);
    }
}
