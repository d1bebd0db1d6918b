/*
 * Lists saved game configurations by name, with at most one row expanded into a selected layout
 * that offers open, rename and remove actions. Tapping the name in a plain row makes that row the
 * selected one and rebinds all rows. RecyclerView then asks for view types again, so the
 * previously selected row falls back to the plain layout. The actions only report the position to
 * the Callback; deleting is left to the caller through removeItem.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p20pro.databinding.P20ProItemProfileBinding;
import com.lanvaro.p20pro.databinding.P20ProItemProfileSelectedBinding;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ViewBindingHolder<?>> {

    public final List<LocalGameConfig> data = new ArrayList<>();

    /**
     * Position of the expanded row, or -1 for none; getItemViewType returns 1 for that row and 0
     * for all others.
     */
    private int selected = -1;

    private final Callback callback;

    public ProfileAdapter(Callback callback) {
        this.callback = callback;
    }


    @Override
    public int getItemViewType(int position) {
        return selected == position ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewBindingHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new ViewBindingHolder<>(P20ProItemProfileSelectedBinding.inflate(layoutInflater, parent, false));
        } else {
            return new ViewBindingHolder<>(P20ProItemProfileBinding.inflate(layoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder<?> holder, int position) {
        LocalGameConfig localGameConfig = data.get(position);
        // The binding class, not the position, decides how a holder is filled, so the two branches
        // never both run.
        if (holder.binding instanceof P20ProItemProfileSelectedBinding) {
            P20ProItemProfileSelectedBinding binding = (P20ProItemProfileSelectedBinding) holder.binding;
            binding.tvName.setText(localGameConfig.getConfigName());
            binding.tvName.setOnClickListener(view -> callback.onClickOpen(position));
            binding.tvRemove.setOnClickListener(view -> callback.onClickRemove(position));
            binding.tvRename.setOnClickListener(view -> callback.onClickRename(position));
        }
        if (holder.binding instanceof P20ProItemProfileBinding) {
            P20ProItemProfileBinding binding = (P20ProItemProfileBinding) holder.binding;
            binding.tvName.setText(localGameConfig.getConfigName());
            binding.tvName.setOnClickListener(view -> {
                selected = position;
                notifyItemRangeChanged(0, getItemCount());
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void removeItem(int position) {
        // Clears the selection first because indexes after the removed row shift down by one. It
        // then rebinds all rows so their listeners capture the new positions.
        selected = -1;
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, getItemCount());
    }

    public interface Callback {
        void onClickOpen(int position);

        void onClickRename(int position);

        void onClickRemove(int position);
    }
}
