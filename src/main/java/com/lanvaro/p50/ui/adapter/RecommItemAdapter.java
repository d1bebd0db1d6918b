/*
 * Shows groups and their child items as one flat list. A row whose item has a non-null id is a
 * group; a row with a null id is a child. Tapping a group inserts or removes its children directly
 * below it. Tapping a child selects it, and the selected child switches to a larger layout with a
 * like count and tutorial and apply buttons. getItemViewType picks both the layout in
 * getItemLayoutRes and the branch taken in onBindViewHolder, and the field selected links the
 * click handlers to that choice.
 */
package com.lanvaro.p50.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.RecommItem;

public class RecommItemAdapter extends BaseAdapter<RecommItem> {

    /**
     * Position of the selected child in the current flat list, or -1 for none. It must be shifted
     * whenever rows are inserted or removed above it, or a different row would render as selected.
     */
    private int selected = -1;

    public RecommItemAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a group, 1 for a child and 2 for the selected child. For example, with
        // selected = 3, a null-id item at position 3 gets type 2 and one at position 4 gets type
        // 1.
        RecommItem item = getData().get(position);
        if (item.getId() == null) {
            return position == selected ? 2 : 1;
        } else {
            return 0;
        }
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.p50_item_recomm_child_selected_v2;
            case 1:
                return R.layout.p50_item_recomm_child;
            default:
                return R.layout.p50_item_recomm_group;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click lambdas below capture this bind-time position, so any change to the list must
        // rebind the rows whose positions moved.
        final RecommItem item = getData().get(position);
        TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(item.getName());

        switch (getItemViewType(position)) {
            case 0:
                ImageView imgExpand = holder.findViewById(R.id.img_expand);
                imgExpand.setRotation(item.isExpand() ? 90 : 0);
                holder.itemView.setOnClickListener(v -> {
                    if (item.isExpand()) {
                        // removeAll drops every row equal to any child. The selection is cleared
                        // if it was a removed child and shifted if it lies below the group.
                        getData().removeAll(item.getChildren());
                        // Example: a group at 2 with 3 children occupies rows 3 to 5 while
                        // expanded. A selection at 7 lies below them and becomes 4.
                        if (selected > position + item.getChildren().size()) {
                            selected -= item.getChildren().size();
                        } else if (selected > position) {
                            selected = -1;
                        }
                        notifyItemRangeRemoved(position + 1, item.getChildren().size());
                    } else {
                        // Children are placed right after the group row, so an expanded group's
                        // children always occupy position + 1 through position + children.size().
                        getData().addAll(position + 1, item.getChildren());
                        // Example: expanding a group at 1 with 2 children while selected = 4 moves
                        // the selection to 6. A selection above the group is left alone.
                        if (selected > position) {
                            selected += item.getChildren().size();
                        }
                        notifyItemRangeInserted(position + 1, item.getChildren().size());
                    }
                    // The flag is toggled only after the list change, so the branch above still
                    // sees the state the user tapped on.
                    item.setExpand(!item.isExpand());
                    // Rebinds from the group to the end of the list. This refreshes the arrow
                    // rotation and re-captures the shifted positions in every click lambda below.
                    notifyItemRangeChanged(position, getData().size() - position);
                });
                break;
            case 1:
                holder.itemView.setOnClickListener(v -> {
                    // Both the old row and the new row are rebound, so getItemViewType swaps their
                    // layouts between 1 and 2.
                    int oldSelected = selected;
                    selected = position;
                    notifyItemChanged(oldSelected);

                    notifyItemChanged(position);
                });
                break;
            case 2:
                TextView tvHot = holder.findViewById(R.id.tv_hot);
                TextView tvLike = holder.findViewById(R.id.tv_like);
                TextView tvTutorial = holder.findViewById(R.id.tv_tutorial);
                TextView tvApply = holder.findViewById(R.id.tv_apply);

                // Only selected children reach this branch, and they need a non-null bean.
                tvHot.setText(String.valueOf(item.getBean().getLiked()));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(item.getBean().getIsLiked() == 1 ? R.drawable.p50_ic_profile_liked: R.drawable.p50_ic_profile_like, 0, 0, 0);
                tvLike.setOnClickListener(v -> {
                });
                tvTutorial.setOnClickListener(v -> {
                    // The callback receives the position in the flat list, not an index within the
                    // group's children.
                    if (callback != null) {
                        callback.onClickTutorial(position);
                    }
                });
                tvApply.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onClickOpen(position);
                    }
                });
                break;
        }
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public interface ItemCallback {
        void onClickTutorial(int index);

        void onClickOpen(int index);
    }

    private ItemCallback callback;

    /**
     * Does not notify the adapter, so the caller must refresh the affected rows itself.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }
}
