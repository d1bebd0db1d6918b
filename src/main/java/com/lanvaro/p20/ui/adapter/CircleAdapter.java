/*
 * Lists CircleBean entries with one selection, marked by darker text and a selected state icon. A
 * row tap first passes the bean to the callback, then records it as selected and rebinds every row
 * so the previous one is unmarked.
 */
package com.lanvaro.p20.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;

public class CircleAdapter extends BaseAdapter<CircleBean> {

    /**
     * null means nothing is selected. Rows are compared with ==, so an equal but different bean
     * instance in new data shows as unselected.
     */
    private CircleBean selected = null;
    private Callback callback;

    public CircleAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_circle;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CircleBean bean = getData().get(position);
        final boolean isSelected = (selected == bean);
        ImageView imgState = holder.findViewById(R.id.img_state);
        TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(bean.getCircleName());
        tvName.setTextColor(Color.parseColor(isSelected ? "#000000" : "#333333"));
        imgState.setImageResource(isSelected ? R.drawable.p20_ic_post_selected : R.drawable.p20_ic_post_unselected);
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.invoke(bean);
            }
            // The callback above runs before this assignment, so inside it getSelected still
            // returns the previous bean.
            selected = bean;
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
