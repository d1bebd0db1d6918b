/*
 * Lists stored profiles and ends with one extra row for adding a new profile, so the item count is
 * one more than the data size. A profile row shows its name and a picture, with a swipe menu for
 * renaming and deleting. Taps on the content, rename, delete and add views are all forwarded to
 * the Callback, with the row position for profile rows.
 */
package com.lanvaro.v9.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.common.db.ProfileEntity;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.R;

public class V9GameAdapter extends BaseAdapter<ProfileEntity> {

    public V9GameAdapter() {
        super(null);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row sits at index size, just past the last profile; for three profiles,
        // positions 0 to 2 are profiles and position 3 is the add row.
        return position == getData().size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) callback.onClickAdd();
            });
        } else {
            ProfileEntity entity = getData().get(position);
            SwipeMenuLayout root = holder.findViewById(R.id.root);
            ViewGroup content = holder.findViewById(R.id.content);
            ImageView img_pic = holder.findViewById(R.id.img_pic);
            TextView tv_name = holder.findViewById(R.id.tv_name);
            TextView tv_rename = holder.findViewById(R.id.tv_rename);
            TextView tv_del = holder.findViewById(R.id.tv_del);

            tv_name.setText(entity.getName());
            if (entity.getRecommended()) {
                try {
                    // The asset path is cut from the image string starting just after the last
                    // "/", so ".../v9/a.png" becomes "v9/a.png"; if "/v9" is missing, lastIndexOf
                    // gives -1 and the whole string is used.
                    String key = entity.getImg().substring(entity.getImg().lastIndexOf("/v9") + 1);
                    img_pic.setImageDrawable(Drawable.createFromStream(holder.itemView.getResources().getAssets().open(key), key));
                } catch (Exception e) {
                    img_pic.setImageResource(getModeIcon(entity.getMode()));
                }
            } else {
                img_pic.setImageResource(getModeIcon(entity.getMode()));
            }

            content.setOnClickListener(v -> {
                if (callback != null) callback.onClickOpen(position);
            });
            tv_rename.setOnClickListener(v -> {
                if (callback != null) callback.onClickRename(position);
                // The swipe menu is closed after a rename so the row goes back to its normal
                // state; a delete leaves it open.
                root.smoothClose();
            });
            tv_del.setOnClickListener(v -> {
                if (callback != null) callback.onClickRemove(position);
            });
        }
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return position == 1 ? R.layout.v9_item_profile_add : R.layout.v9_item_profile;
    }

    @Override
    public int getItemCount() {
        return getData().size() + 1;
    }

    private int getModeIcon(int mode) {
        // Modes 7, 10 and any value not listed give 0 instead of a drawable.
        switch (mode) {
            case 1 : return R.drawable.pic_v9_dinput;
            case 2 : return R.drawable.pic_v9_xinput;
            case 3 : return R.drawable.pic_v9_ps3_wheel;
            case 4 : return R.drawable.pic_v9_ps3_gamepad;
            case 5 : return R.drawable.pic_v9_ps4_wheel;
            case 6 : return R.drawable.pic_v9_ps4_gamepad;
            case 8 : return R.drawable.pic_v9_xone_wheel;
            case 9 : return R.drawable.pic_v9_xone_gamepad;
            case 11 : return R.drawable.pic_v9_switch;
            default : return 0;
        }
    }

    public interface Callback {
        void onClickAdd();
        void onClickOpen(int position);
        void onClickRename(int position);
        void onClickRemove(int position);
    }
}
