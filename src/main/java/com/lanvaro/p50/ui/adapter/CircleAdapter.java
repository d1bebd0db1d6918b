/*
 * Shows a list of circles, each row with its name and a selected or unselected state icon. One
 * item is tracked as the selection, by reference. A tap first reports the item to the callback,
 * then marks it selected and rebinds every row so that both the old and the new selection redraw.
 */
package com.lanvaro.p50.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;

public class CircleAdapter extends BaseAdapter<CircleBean> {

    /**
     * Compared with == in onBindViewHolder, so only this exact instance is highlighted and an
     * equal but separate object is not. It stays null until the first tap.
     */
    private CircleBean selected = null;
    private Callback callback;

    public CircleAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_circle;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CircleBean item = getData().get(position);
        boolean selected = this.selected == item;
        ImageView img = holder.findViewById(R.id.img_state);
        TextView tv = holder.findViewById(R.id.tv_name);
        tv.setText(item.getCircleName());
        tv.setTextColor(Color.parseColor(selected ? "#000000" : "#333333"));
        img.setImageResource(selected ? R.drawable.p50_ic_post_selected : R.drawable.p50_ic_post_unselected);
        // The callback runs before `selected` is updated, so getSelected called from inside the
        // callback still returns the previous item.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.invoke(item);
            this.selected = item;
            notifyDataSetChanged();
        });
    }

    public CircleBean getSelected() {
        return selected;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(CircleBean bean);
    }
}
