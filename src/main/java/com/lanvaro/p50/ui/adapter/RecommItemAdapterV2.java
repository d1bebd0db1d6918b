/*
 * Shows the same group and child list as RecommItemAdapter, with the same three view types and
 * layouts. Collapsing any group clears the selection entirely instead of shifting it. Expanding a
 * group shifts the selection down past the inserted children. The like, tutorial and apply buttons
 * on the selected child pass the RecommItem itself to a Callback, so listeners don't depend on
 * flat-list positions.
 */
package com.lanvaro.p50.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.RecommItem;

public class RecommItemAdapterV2 extends BaseAdapter<RecommItem> {

    private int selected = -1;

    public RecommItemAdapterV2() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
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
        final RecommItem item = getData().get(position);
        TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(item.getName());

        switch (getItemViewType(position)) {
            case 0:
                ImageView imgExpand = holder.findViewById(R.id.img_expand);
                imgExpand.setRotation(item.isExpand() ? 90 : 0);
                holder.itemView.setOnClickListener(v -> {
                    if (item.isExpand()) {
                        // A selected child above this group survives the collapse, so it is
                        // rebound now to drop back to the plain layout. A selection below the
                        // group is covered by the range rebind at the end of this handler.
                        if (selected >= 0 && selected < position) {
                            notifyItemChanged(selected);
                        }
                        selected = -1;
                        getData().removeAll(item.getChildren());
                        notifyItemRangeRemoved(position + 1, item.getChildren().size());
                    } else {
                        // Example: a group at 0 with 4 children is expanded while selected = 2.
                        // The selection moves to 6, so the same row stays highlighted.
                        if (selected > position) {
                            selected += item.getChildren().size();
                        }
                        getData().addAll(position + 1, item.getChildren());
                        notifyItemRangeInserted(position + 1, item.getChildren().size());
                    }
                    item.setExpand(!item.isExpand());
                    // Rebinds from the group downward so that the positions captured in the click
                    // lambdas and the arrow rotation match the new list.
                    notifyItemRangeChanged(position, getItemCount());
                });
                break;
            case 1:
                holder.itemView.setOnClickListener(v -> {
                    int oldSelected = selected;
                    // Rebinding both rows swaps their view types: the old selection returns to
                    // type 1 and the new one becomes type 2.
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

                tvHot.setText(String.valueOf(item.getBean().getLiked()));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(item.getBean().getIsLiked() == 1 ? R.drawable.p50_ic_profile_liked: R.drawable.p50_ic_profile_like, 0, 0, 0);
                // The adapter does not change isLiked itself, so the like icon only changes after
                // the row is rebound with updated bean data.
                tvLike.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onClickLike(item);
                    }
                });
                tvTutorial.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onClickTutorial(item);
                    }
                });
                tvApply.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onClickApply(item);
                    }
                });
                break;
        }
    }

    /**
     * Handlers read the field when they are clicked, so the callback can be set before or after
     * rows are bound.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickTutorial(RecommItem item);

        void onClickLike(RecommItem item);

        void onClickApply(RecommItem item);
    }

    private Callback callback;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }
}
