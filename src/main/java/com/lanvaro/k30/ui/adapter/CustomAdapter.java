/*
 * Lists saved game configs by name, with one row highlighted as selected, an edit button and a
 * delete button on each row. Taps are passed to a Callback as positions. Only a tap on a row that
 * is not already selected changes the selection, repaints the list and reports onItemClick. Edit
 * and delete taps are always reported and leave the selection as it is.
 */
package com.lanvaro.k30.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.k30.R;

/**
 * 游戏配置数据适配器
 */
public class CustomAdapter extends BaseAdapter<LocalGameConfig> {

    /**
     * Index into getData() of the highlighted row; it starts at 0, so the first row is selected
     * before any tap.
     */
    private int selected;
    private Callback callback;

    public CustomAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each clickable view stores the position it was bound to as its tag, and the listeners
        // read the tag back when tapped.
        LocalGameConfig config = getData().get(position);
        ConstraintLayout content = holder.findViewById(R.id.content);
        TextView alias = holder.findViewById(R.id.tv_alias);
        ImageView imgEdit = holder.findViewById(R.id.img_edit);
        TextView del = holder.findViewById(R.id.tv_del);

        alias.setText(config.getConfigName());

        // 配置条目
        content.setTag(position);
        content.setOnClickListener(v -> {
            int position1 = (Integer) v.getTag();
            // A tap on the row that is already selected does nothing, so onItemClick fires only
            // when the selection really changes.
            if (position1 != selected) {
                selected = position1;
                notifyDataSetChanged();
                if (callback != null) {
                    callback.onItemClick(position1);
                }
            }
        });

        // 编辑配置按钮
        imgEdit.setTag(position);
        imgEdit.setOnClickListener(v -> {
            if (callback != null) {
                callback.onEditClick((Integer) v.getTag());
            }
        });

        // 删除配置按钮
        del.setTag(position);
        del.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDelClick((Integer) v.getTag());
            }
        });

        // Every bind sets both the selected and the normal look, so a recycled row never keeps the
        // colours of its earlier position.
        if (selected == position) {
            content.setBackgroundColor(ContextCompat.getColor(content.getContext(), R.color.k30_colorPrimary));
            alias.setTextColor(0xFFFFFFFF);
            imgEdit.setImageResource(R.drawable.k30_ic_config_edit_selected);
        } else {
            content.setBackgroundColor(ContextCompat.getColor(content.getContext(), R.color.k30_main_list_background));
            alias.setTextColor(0xFF000000);
            imgEdit.setImageResource(R.drawable.k30_ic_config_edit_normal);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.k30_item_custom;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        // Does not call notifyDataSetChanged, so rows keep their old highlight until the list is
        // rebound.
        this.selected = selected;
    }

    public LocalGameConfig getSelectedConfig() {
        // Needs selected to be a valid index into the current data.
        return getData().get(selected);
    }

    public interface Callback {

        void onItemClick(int position);

        void onEditClick(int position);

        void onDelClick(int position);

    }

}
