/*
 * Shows picked media in a grid of at most nine cells, with an extra insert cell at the end while
 * there is room, and reports taps through Callback. getItemCount adds one slot when fewer than
 * nine items are held. onBindViewHolder treats that last slot as the insert button rather than a
 * data item. The host sets a Callback to handle insert, remove and item taps.
 */
package com.lanvaro.p20.ui.adapter;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.common.ui.widget.RoundViewProvider;
import com.lanvaro.p20.R;

public class PostImageAdapter extends BaseAdapter<LocalMedia> {
    private Callback callback;
    /**
     * Shared by every bound item view to clip it to a rounded outline, so one instance serves all
     * rows.
     */
    private final ViewOutlineProvider provider = new RoundViewProvider(4);

    public PostImageAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_post_image;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView img = holder.findViewById(R.id.img_item);
        ImageView remove = holder.findViewById(R.id.img_remove);
        // Clipping must be enabled for the outline provider set on the next line to affect
        // drawing.
        holder.itemView.setClipToOutline(true);
        holder.itemView.setOutlineProvider(provider);

        // While fewer than 9 images are picked, the last slot is the insert button
        if (getData().size() < 9 && position == getItemCount() - 1) {
            // The insert slot has no LocalMedia behind it, so it must not reach getData().get,
            // whose index would equal the list size.
            Glide.with(holder.itemView).load(R.drawable.p20_ic_post_insert)
                    .centerInside()
                    .into(img);
            // The insert cell has nothing to remove. The icon is set back to VISIBLE when a
            // recycled view is rebound as an image cell.
            remove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClickInsert();
                }
            });
        } else {
            LocalMedia media = getData().get(position);
            Glide.with(holder.itemView)
                    .load(media.getPath())
                    .centerCrop()
                    .into(img);
            remove.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClickItem(position);
                }
            });
        }
        // Attached in both branches, but in the insert slot the icon is GONE, so only image cells
        // can deliver onClickRemove.
        remove.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickRemove(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = getData().size();
        // Example: 3 picked items give 4 cells, 3 images plus the insert cell. Nine or more items
        // give exactly 9 cells and no insert cell.
        return size < 9 ? size + 1 : 9;
    }

    public interface Callback {
        void onClickInsert();

        void onClickRemove(int position);

        void onClickItem(int position);
    }
}
