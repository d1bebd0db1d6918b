/*
 * Shows a two-level list of RecommItem groups and children in one flat list, where an expanded
 * group's children sit in getData() right after it. getItemViewType separates groups from children
 * and marks the selected child, and getItemLayoutRes maps those types to layouts. Tapping a group
 * inserts or removes its children and keeps the selected index aligned with the shifted rows.
 * Tapping a child selects it, and tapping the selected child reports it through ItemCallback.
 */
package com.lanvaro.p20.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.bean.RecommItem;

import java.util.ArrayList;

public class RecommItemAdapter extends BaseAdapter<RecommItem> {
    /**
     * Flat index of the selected child, or -1. It must be shifted or reset whenever a group above
     * it expands or collapses.
     */
    private int selected = -1;
    private ItemCallback callback;

    public RecommItemAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public int getItemViewType(int position) {
        RecommItem item = getData().get(position);
        // Entries without an id are children: type 2 is the selected child, 1 a plain child, and 0
        // a group.
        if (item.getId() == null) {
            if (position == selected) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.p20_item_recomm_child;
            case 2:
                return R.layout.p20_item_recomm_child_selected;
            default:
                return R.layout.p20_item_recomm_group;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommItem curItem = getData().get(position);
        TextView name = holder.findViewById(R.id.tv_name);
        name.setText(curItem.getName());
        if (curItem.getPid() == null) {
            ImageView expand = holder.findViewById(R.id.img_expand);
            // The arrow is rotated 90 degrees when expanded and 0 when collapsed. It is set on
            // every bind because views are recycled.
            expand.setRotation(curItem.isExpand() ? 90 : 0);
        }
        holder.itemView.setOnClickListener(v -> {
            // The live adapter position is read because expanding or collapsing shifts rows after
            // this view was bound. A negative value means the row is no longer in the adapter.
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            if (curItem.getPid() == null) {
                if (curItem.isExpand()) {
                    // The old selected row is refreshed while its index is still valid, because
                    // collapsing clears the selection, which may point at one of the removed
                    // children.
                    if (selected >= 0) {
                        notifyItemChanged(selected);
                    }
                    getData().removeAll(curItem.getChildren());
                    selected = -1;
                    notifyItemRangeRemoved(pos + 1, curItem.getChildren().size());
                } else {
                    getData().addAll(pos + 1, curItem.getChildren());
                    // Example: a group at 2 with 3 children expands while row 6 is selected. The
                    // children fill rows 3 to 5, so the selection moves to 9.
                    if (selected > pos) {
                        selected += curItem.getChildren().size();
                    }
                    notifyItemRangeInserted(pos + 1, curItem.getChildren().size());
                }
                curItem.setExpand(!curItem.isExpand());
                // Rebinds the group row so its arrow rotates, along with the rows that follow it.
                notifyItemRangeChanged(pos, curItem.getChildren().size() + 1);
            } else {
                if (selected == pos) {
                    if (callback != null) {
                        callback.onClickOpen(pos);
                    }
                } else {
                    // Example: with row 4 selected, tapping the child at row 7 sets selected to 7,
                    // and rows 4 and 7 rebind with swapped layouts.
                    int old = selected;
                    selected = pos;
                    notifyItemChanged(old);
                    notifyItemChanged(pos);
                }
            }
        });
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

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
