/*
 * Shows a flat list of RecommItems in which a group (non-null id) can be expanded to insert its
 * children right after it. A child row (null id) can be selected, which switches it to a layout
 * with tutorial and apply actions. Expanding and collapsing edit data in place, so selected is
 * shifted or cleared to keep pointing at the same child. View type 0 is a group, 1 a child and 2
 * the selected child.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.p20pro.databinding.P20ProItemRecommChildBinding;
import com.lanvaro.p20pro.databinding.P20ProItemRecommChildSelectedBinding;
import com.lanvaro.p20pro.databinding.P20ProItemRecommGroupBinding;
import com.lanvaro.p20pro.ui.bean.RecommItem;

import java.util.ArrayList;
import java.util.List;

public class RecommAdapter extends RecyclerView.Adapter<ViewBindingHolder<?>> {

    public final List<RecommItem> data = new ArrayList<>();

    /**
     * Position in data of the selected child row, or -1 after a group collapses.
     */
    private int selected;

    private final Callback callback;

    public RecommAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        RecommItem item = data.get(position);
        if (item.getId() == null) {
            return position == selected ? 2 : 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewBindingHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new ViewBindingHolder<>(P20ProItemRecommChildBinding.inflate(layoutInflater, parent, false));
            case 2:
                return new ViewBindingHolder<>(P20ProItemRecommChildSelectedBinding.inflate(layoutInflater, parent, false));
            default:
                return new ViewBindingHolder<>(P20ProItemRecommGroupBinding.inflate(layoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder<?> holder, int position) {
        RecommItem item = data.get(position);
        if (holder.binding instanceof P20ProItemRecommGroupBinding) {
            P20ProItemRecommGroupBinding binding = (P20ProItemRecommGroupBinding) holder.binding;
            binding.tvName.setText(item.getName());
            binding.imgExpand.setRotation(item.isExpand() ? 90F : 0F);
            holder.itemView.setOnClickListener(view -> {
                // The count is taken before the change to tell how many rows come or go.
                int cnt = getItemCount();
                if (item.isExpand()) {
                    // When collapsing, a selection above the group is rebound here because the
                    // later range rebind only covers rows from the group down. The selection is
                    // then cleared, whichever group it was in.
                    if (selected >= 0 && selected < position) {
                        notifyItemChanged(selected);
                    }
                    selected = -1;
                    data.removeAll(item.getChildren());
                } else {
                    // When expanding, a selection below the group moves down by the number of
                    // inserted children, so selected 5 under a group at position 2 with 3 children
                    // becomes 8.
                    if (selected > position) {
                        selected += item.getChildren().size();
                    }
                    data.addAll(position + 1, item.getChildren());
                }
                item.setExpand(!item.isExpand());
                if (item.isExpand()) {
                    // The range size is the difference between the old and new counts: expanding 3
                    // children from 10 rows gives 13 - 10 = 3 rows inserted at position + 1.
                    notifyItemRangeInserted(position + 1, getItemCount() - cnt);
                } else {
                    notifyItemRangeRemoved(position + 1, cnt - getItemCount());
                }
                // Rebinds from the group down.
                notifyItemRangeChanged(position, getItemCount() - position);
            });
        }
        if (holder.binding instanceof P20ProItemRecommChildBinding) {
            P20ProItemRecommChildBinding binding = (P20ProItemRecommChildBinding) holder.binding;
            binding.tvName.setText(item.getName());
            holder.itemView.setOnClickListener(view -> {
                // Moves the selection from the previous child to this one; both rows rebind, so
                // their view types switch between 1 and 2.
                int lst = selected;
                selected = position;
                notifyItemChanged(lst);
                notifyItemChanged(selected);
            });
        }
        if (holder.binding instanceof P20ProItemRecommChildSelectedBinding) {
            P20ProItemRecommChildSelectedBinding binding = (P20ProItemRecommChildSelectedBinding) holder.binding;
            binding.tvName.setText(item.getName());
            // Only the two buttons get listeners here, and both pass the item itself rather than
            // its position.
            binding.tvTutorial.setOnClickListener(view -> callback.onClickTutorial(item));
            binding.tvApply.setOnClickListener(view -> callback.onClickApply(item));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Callback {
        void onClickTutorial(RecommItem item);

        void onClickApply(RecommItem item);
    }

}
