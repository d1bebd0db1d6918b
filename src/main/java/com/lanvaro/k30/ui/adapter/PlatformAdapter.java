/*
 * Shows the platform tabs, labelled through Platform.getText, with an image that depends on
 * whether each tab is before, at or after the selected one. A tap selects the tab, repaints the
 * row and then reports the index to the Callback. setSelected lets the pager move the highlight
 * from outside.
 */
package com.lanvaro.k30.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.Platform;

import java.util.List;

/**
 * 设备选择数据适配器
 */
public class PlatformAdapter extends BaseAdapter<Integer> {

    /**
     * Starts at 0, so the first tab is highlighted before any tap or page change.
     */
    private int selected;

    private Callback callback;

    public PlatformAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.k5_item_platform;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer platform = getData().get(position);

        ImageView img = holder.findViewById(R.id.img_bg);
        TextView tv = holder.findViewById(R.id.tv_text);

        // With selected = 2 out of four tabs, positions 0 and 1 get the prev image, 2 the selected
        // image and 3 the next image.
        if (position == selected) {
            img.setImageResource(R.drawable.k30_ic_platform_selected);
        } else if (position < selected) {
            img.setImageResource(R.drawable.k30_ic_platform_prev);
        } else {
            img.setImageResource(R.drawable.k30_ic_platform_next);
        }

        tv.setText(Platform.getText(platform));

        holder.itemView.setOnClickListener(v -> {
            // The selection and repaint happen before the callback, so the tab shows its new state
            // even when no callback is set.
            this.selected = position;
            notifyDataSetChanged();
            if (callback != null) {
                callback.invoke(position);
            }
        });
    }

    public interface Callback {

        void invoke(int index);

    }

}
