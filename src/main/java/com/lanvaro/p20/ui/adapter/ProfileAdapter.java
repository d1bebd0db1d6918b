/*
 * Lists saved game configs by name and lets one row be selected, and the selected row gets its own
 * layout with rename and remove controls. The selected index drives getItemViewType, which picks
 * the layout in getItemLayoutRes, and onBindViewHolder wires the extra buttons only for that row.
 * A first tap on a row moves the selection and refreshes the old and new rows. A tap on the row
 * that is already selected asks the ItemCallback to open it.
 */
package com.lanvaro.p20.ui.adapter;

import android.widget.TextView;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;

public class ProfileAdapter extends BaseAdapter<LocalGameConfig> {
    /**
     * Index of the selected row, or -1 when none, in which case getSelectedItem returns null.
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
        selected = -1;
        // A full refresh is used because the previously selected row must rebind with the plain
        // layout.
        notifyDataSetChanged();
    }

    public LocalGameConfig getSelectedItem() {
        if (selected >= 0) {
            return getData().get(selected);
        }
        return null;
    }

    /**
     * Only stores the index and requests no refresh, so the caller must notify the adapter for the
     * layout to change.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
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
            return R.layout.p20_item_profile_selected;
        }
        return R.layout.p20_item_profile;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView item = holder.findViewById(R.id.tv_name);
        item.setText(getData().get(position).getConfigName());
        // The position is stored on the view and read back on click, so the listener uses the
        // index from the latest bind.
        item.setTag(position);
        item.setOnClickListener(v -> {
            int tag = (int) v.getTag();
            // Example: with row 2 selected, tapping row 5 sets selected to 5 and refreshes rows 2
            // and 5, swapping their layouts. Tapping row 5 again calls onClickOpen(5).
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
        // Only the selected layout is looked up for the rename and remove views, so plain rows
        // never touch them.
        if (position == selected) {
            TextView rename = holder.findViewById(R.id.tv_rename);
            TextView remove = holder.findViewById(R.id.tv_remove);
            rename.setTag(position);
            rename.setOnClickListener(v -> {
                int curPos = (int) v.getTag();
                if (callback != null) {
                    callback.onClickRename(curPos);
                }
            });
            remove.setTag(position);
            remove.setOnClickListener(v -> {
                int curPos = (int) v.getTag();
                if (callback != null) {
                    callback.onClickRemove(curPos);
                }
            });
        }
    }

    public interface ItemCallback {
        void onClickOpen(int pos);

        void onClickRemove(int pos);

        void onClickRename(int pos);
    }
}
