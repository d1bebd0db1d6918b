/*
 * Shows four fixed entries, ids 1 to 4, each with a localized name, an English name and an icon,
 * all looked up by id in DeviceEntry. A tap passes the entry id, not the row position, to the
 * optional Callback. The listener reads the field when the tap happens, so the Callback may be set
 * or replaced at any time.
 */
package com.lanvaro.play.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;
import com.lanvaro.play.ui.entity.DeviceEntry;

import java.util.Arrays;

public class EntryAdapter extends BaseAdapter<Integer> {

    private Callback callback;

    public EntryAdapter() {
        // The ids double as keys into DeviceEntry; reordering this list moves rows, but each row's
        // texts and icon stay tied to its id.
        super(Arrays.asList(1, 2, 3, 4));
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_entry;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final int entry = getData().get(position);

        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvNameEn = holder.findViewById(R.id.tv_name_en);
        ImageView imgIcon = holder.findViewById(R.id.img_icon);

        tvName.setText(DeviceEntry.getString(entry));
        tvNameEn.setText(DeviceEntry.getEnString(entry));
        imgIcon.setImageResource(DeviceEntry.getDrawable(entry));

        holder.itemView.setOnClickListener(v -> {
            if (null != callback) {
                callback.invoke(entry);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int entry);
    }
}
