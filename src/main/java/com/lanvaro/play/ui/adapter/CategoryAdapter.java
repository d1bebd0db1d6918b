/*
 * Shows the two device categories 1 and 0, in that order, as a selectable list. The row whose
 * category equals the selected field is drawn black on a light grey background, the other grey on
 * transparent. A tap reports the row's category value, not its position, to the optional Callback.
 * Highlighting changes only through setSelected, which stores the value and redraws every row.
 */
package com.lanvaro.play.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;
import com.lanvaro.play.ui.entity.DeviceCategory;

import java.util.Arrays;

public class CategoryAdapter extends BaseAdapter<Integer> {

    /**
     * Starts as 1, so the first row is highlighted before any setSelected call.
     */
    private int selected = 1;
    private Callback callback;

    public CategoryAdapter() {
        super(Arrays.asList(1, 0));
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final int category = getData().get(position);
        int blackColor = Color.BLACK;
        int greyColor = Color.parseColor("#969696");
        int transparentColor = Color.TRANSPARENT;
        int selectedColor = Color.parseColor("#F6F6F6");

        boolean isSelect = category == selected;

        TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(DeviceCategory.getString(category));
        tvName.setTextColor(isSelect ? blackColor : greyColor);
        tvName.setBackgroundColor(isSelect ? selectedColor : transparentColor);

        // The callback field is read when the tap happens, so a callback set after binding still
        // receives it.
        holder.itemView.setOnClickListener(v -> {
            if (null != callback) {
                callback.invoke(category);
            }
        });
    }

    public void setSelected(int category) {
        this.selected = category;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int category);
    }
}
