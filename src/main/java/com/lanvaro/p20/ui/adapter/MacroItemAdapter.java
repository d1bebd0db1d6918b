/*
 * Shows a macro's key steps with a 1-based index, key label, press duration and interval, and
 * tracks one selected row together with the part of it that was tapped. A row uses the expanded
 * layout, with its adjust and delete buttons, only when a key tap selected it. Duration and
 * interval taps select the row and notify ItemCallback; adjust and delete only forward the
 * position. Each clickable view carries its 0-based position as a tag, and onClick reads the index
 * from that tag.
 */
package com.lanvaro.p20.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.bean.MacroItem;
import com.lanvaro.p20.util.KeyHelper;

import java.util.List;

import timber.log.Timber;

// 宏item的适配器
public class MacroItemAdapter extends BaseAdapter<MacroItem> implements View.OnClickListener {

    public static final int PRESS_KEY = 1; // 按键点击
    public static final int PRESS_DURATION = 2; // 按压时长点击
    public static final int PRESS_INTERVAL = 3; // 按压间隔点击

    private ItemCallback callback;
    /**
     * -1 means no row is selected. The press type only matters while this holds a valid index.
     */
    private int selected = -1; // 选中对象
    private int pressed; // 点击类型：按键、时长或间隔

    public MacroItemAdapter(List<MacroItem> data) {
        super(data);
    }

    /**
     * Type 1 picks the expanded layout in getItemLayoutRes, so any change to selected or pressed
     * needs a full refresh for rows to change layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (selected == position && pressed == PRESS_KEY) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.p20_item_button_macro_expand;
            case 0:
            default:
                return R.layout.p20_item_button_macro_normal;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MacroItem item = getData().get(position);

        TextView tvIndex = holder.findViewById(R.id.tv_macro_index);
        View blockDuration = holder.findViewById(R.id.block_duration);
        View blockInterval = holder.findViewById(R.id.block_interval);
        TextView tvKey = holder.findViewById(R.id.tv_key);
        TextView tvDurationLabel = holder.findViewById(R.id.tv_macro_duration_label);
        TextView tvDuration = holder.findViewById(R.id.tv_macro_duration);
        TextView tvIntervalLabel = holder.findViewById(R.id.tv_macro_interval_label);
        TextView tvInterval = holder.findViewById(R.id.tv_macro_interval);

        // 文字标签
        int resId = KeyHelper.getFuncStringResByCode(item.code);
        // A code with no string resource gets an empty label and is logged, because passing 0 to
        // setText would throw.
        if (resId == 0){
            tvKey.setText("");
            Timber.d("Keycode:%s",item.code);
        }else{
            tvKey.setText(resId);
        }

        // The adjust and delete views exist only in the expanded layout, so they are wired only
        // for that view type.
        if (getItemViewType(position) == 1) {
            TextView adjust = holder.findViewById(R.id.tv_macro_adjust);
            TextView del = holder.findViewById(R.id.tv_macro_del);
            adjust.setTag(position);
            adjust.setOnClickListener(this);
            del.setTag(position);
            del.setOnClickListener(this);
        }
        // The displayed index is 1-based, while the tags keep the 0-based position.
        tvIndex.setText(String.valueOf(position + 1));
        tvDuration.setText(context.getString(R.string.p20_button_macro_unit_ms, item.duration));
        tvInterval.setText(context.getString(R.string.p20_button_macro_unit_ms, item.interval));
        tvKey.setTag(position);
        tvKey.setOnClickListener(this);
        blockDuration.setTag(position);
        blockDuration.setOnClickListener(this);
        blockInterval.setTag(position);
        blockInterval.setOnClickListener(this);
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Changes only the index, keeping the press type and without rebinding, so the caller must
     * refresh the list itself.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getPressType() {
        return pressed;
    }

    /**
     * Expands row now as a key tap would, but never toggles it closed.
     */
    public void expand(int now) {
        selected = now;
        pressed = PRESS_KEY;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every clickable view got an Integer tag in onBindViewHolder, so this unboxing relies on
        // that.
        int pos = (int) v.getTag(); // 对象索引
        int id = v.getId();
        if (id == R.id.tv_key) { // 按键tv
            // A second key tap on the expanded row collapses it; a key tap on any other row, or on
            // a row selected by duration or interval, expands that row. Example: with row 2
            // expanded, tapping row 2's key leaves nothing selected, and tapping row 4's key
            // expands row 4.
            if (selected == pos && pressed == PRESS_KEY) {
                selected = -1;
            } else {
                selected = pos;
                pressed = PRESS_KEY;
            }
            notifyDataSetChanged();
        } else if (id == R.id.block_duration) { // 按压时长
            // Selecting by duration replaces any key expansion, so an expanded row collapses
            // before the callback runs.
            selected = pos;
            pressed = PRESS_DURATION;
            notifyDataSetChanged();
            if (callback != null) {
                callback.onClickDuration(pos);
            }
        } else if (id == R.id.block_interval) { // 按压间隔
            selected = pos;
            pressed = PRESS_INTERVAL;
            notifyDataSetChanged();
            if (callback != null) {
                callback.onClickInterval(pos);
            }
        } else if (id == R.id.tv_macro_adjust) { // 调整按键
            if (callback != null) {
                callback.onClickAdjust(pos);
            }
        } else if (id == R.id.tv_macro_del) { // 删除按键
            if (callback != null) {
                callback.onClickRemove(pos);
            }
        }
    }

    public interface ItemCallback {
        void onClickDuration(int pos);

        void onClickInterval(int pos);

        void onClickRemove(int pos);

        void onClickAdjust(int pos);
    }
}
