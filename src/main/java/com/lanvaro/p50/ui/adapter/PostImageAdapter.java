/*
 * Shows picked images in a grid of at most nine cells. When fewer than nine are present, one extra
 * trailing cell acts as an insert button. Every cell is clipped to the rounded outline of one
 * shared provider, and Glide loads either the insert drawable or the media's path. Taps report
 * insert, item or remove through Callback.
 */
package com.lanvaro.p50.ui.adapter;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.common.ui.widget.RoundViewProvider;
import com.lanvaro.p50.R;

public class PostImageAdapter extends BaseAdapter<LocalMedia> {

    /**
     * One provider instance with radius 4.0 is reused for every cell.
     */
    private final ViewOutlineProvider provider = new RoundViewProvider(4.0F);
    private Callback callback;

    public PostImageAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_post_image;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView img = holder.findViewById(R.id.img_item);
        ImageView imgRm = holder.findViewById(R.id.img_remove);

        holder.itemView.setClipToOutline(true);
        holder.itemView.setOutlineProvider(provider);

        // Example: with 3 images getItemCount is 4, so position 3 is the insert cell. With 9
        // images there is no insert cell and position 8 is the last image.
        if (getData().size() < 9 && position == getItemCount() - 1) {
            Glide.with((View) holder.itemView)
                    .load(R.drawable.p50_ic_post_insert)
                    .centerInside()
                    .into(img);
            // The insert cell has no image to remove, so its remove icon is hidden.
            imgRm.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(v -> {
                if (callback != null) callback.onClickInsert();
            });
        } else {
            // Any position that is not the insert cell is below getData().size(), so this get
            // stays in range.
            LocalMedia m = getData().get(position);
            Glide.with((View) holder.itemView)
                    .load(m.getPath())
                    .centerCrop()
                    .into(img);
            imgRm.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The position is captured at bind time and is not read again when the tap
                // happens.
                if (callback != null) callback.onClickItem(position);
            });
        }
        imgRm.setOnClickListener(v -> {
            if (callback != null) callback.onClickRemove(position);
        });
    }

    @Override
    public int getItemCount() {
        int realSize = getData().size();
        // Caps the count at 9. With 0 images it returns 1, so the insert cell alone is shown. With
        // more than 9 items only the first nine are displayed.
        return realSize < 9 ? realSize + 1 : 9;
    }

    public interface Callback {
        void onClickItem(int pos);

        void onClickInsert();

        void onClickRemove(int pos);
    }
}
