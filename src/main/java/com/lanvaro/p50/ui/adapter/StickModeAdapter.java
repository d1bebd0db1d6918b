/*
 * Lists stick modes stored as plain integers. Each row shows a left label and, for any mode other
 * than 0, a switch icon and a right label taken from StickMode. The optional click listener
 * reports the tapped row's view and position.
 */
package com.lanvaro.p50.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.StickMode;

import java.util.List;

public class StickModeAdapter extends BaseAdapter<Integer> {
    public StickModeAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_stick_mode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvLeft = holder.findViewById(R.id.tv_left);
        TextView tvRight = holder.findViewById(R.id.tv_right);
        ImageView imgSwitch = holder.findViewById(R.id.img_switch);

        Integer mode = getData().get(position);
        // Mode 0 is shown as a single label, so the icon and the right label are hidden. Other
        // modes show both.
        imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);

        tvLeft.setText(StickMode.getLeftTextByMode(mode));
        tvRight.setText(StickMode.getRightTextByMode(mode));

        // The listener is read at bind time. If it is set after rows are bound, those rows get no
        // click handler until they are rebound.
        if (listener != null) {
            // The position is captured at bind time and is valid only until the list changes and
            // the row is rebound.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position));
        }
    }

    private onItemClickListener listener;

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
