/*
 * Lists stick mode values as rows, turning each integer into left and right text through
 * StickMode. Taps are reported to an onItemClickListener along with the row position.
 */
package com.lanvaro.p20.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.bean.StickMode;

import java.util.List;

public class StickModeAdapter extends BaseAdapter<Integer> {
    private onItemClickListener listener;

    public StickModeAdapter(List<Integer> items) {
        super(items);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_stick_mode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView tvLeft = holder.findViewById(R.id.tv_left);
        TextView tvRight = holder.findViewById(R.id.tv_right);
        ImageView imgSwitch = holder.findViewById(R.id.img_switch);
        int value = getData().get(position);
        // Mode 0 shows only the left text, while any other mode also shows the right text and the
        // switch image.
        imgSwitch.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(value != 0 ? View.VISIBLE : View.GONE);
        tvLeft.setText(StickMode.getLeftTextByMode(value));
        tvRight.setText(StickMode.getRightTextByMode(value));

        // A listener is attached only if one was set before this row was bound. Rows bound earlier
        // get it only when they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position));
        }
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }
}
