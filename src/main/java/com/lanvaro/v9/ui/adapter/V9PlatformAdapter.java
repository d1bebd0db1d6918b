/*
 * Lists game platforms as rows showing their names, highlighting the one stored in selected. A tap
 * changes the selection, redraws every row so only one stays highlighted, and then reports the
 * platform through the Callback. setSelected lets the owner set the highlight from code without
 * firing the callback.
 */
package com.lanvaro.v9.ui.adapter;

import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.R;
import com.lanvaro.v9.device.GamePlatform;

public class V9PlatformAdapter extends BaseAdapter<Integer> {

    private Callback callback;

    public V9PlatformAdapter() {
        super(null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int p = getData().get(position);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        tv_name.setText(GamePlatform.getString(p));

        // Resource 0 removes the background, so every row except the selected one has none.
        tv_name.setBackgroundResource(selected == p ? R.color.v9_colorPrimary : 0);

        holder.itemView.setOnClickListener(v -> {
            selected = p;
            // A full refresh is needed because the row that was highlighted before is not known
            // here and must be cleared.
            notifyDataSetChanged();

            if (callback != null) callback.onClick(p);
        });
    }

    /**
     * Shared by every bound row; it starts at 0, so no row is highlighted unless a platform's
     * value is 0 or setSelected is called.
     */
    private int selected;

    public void setSelected(int platform) {
        selected = platform;
        notifyDataSetChanged();
    }
    public int getSelected() {
        return selected;
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.v9_item_platform;
    }

    public interface Callback {
        void onClick(int platform);
    }
}
