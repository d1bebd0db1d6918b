/*
 * Lists macro steps (key, press duration, interval) in rows. At most one row can be expanded. Two
 * fields drive the layout: `selected` (a row index) and `pressed` (the block of that row last
 * tapped). Only the selected row with PRESS_KEY gets the expanded layout, which adds adjust and
 * delete actions. The adapter is the one click listener for every tappable view. It reads the row
 * position from the view's tag, dispatches on the view id, updates the state, rebinds all rows and
 * forwards to ItemCallback.
 */
package com.lanvaro.p50.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.device.KeyHelper;
import com.lanvaro.p50.ui.bean.MacroItem;

import timber.log.Timber;

public class MacroItemAdapter extends BaseAdapter<MacroItem> implements View.OnClickListener {

    /**
     * Values of `pressed` that record which part of the selected row was tapped last.
     */
    public static final int PRESS_KEY = 0x01;
    public static final int PRESS_DURATION = 0x02;
    public static final int PRESS_INTERVAL = 0x03;

    /**
     * Row index of the selected macro step, or -1 when no row is selected.
     */
    private int selected = -1;
    /**
     * Starts at 0, which matches no PRESS_* value. A row chosen through setSelected alone
     * therefore keeps the normal layout until expand or a tap sets this.
     */
    private int pressed;
    private ItemCallback callback;

    public MacroItemAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: selected=2 and pressed=PRESS_KEY gives type 1 (expanded) for position 2 and 0
        // for every other row. With pressed=PRESS_DURATION, position 2 also gets 0.
        if (position == selected) {
            int type;
            switch (pressed) {
                case PRESS_KEY:
                    type = 1;
                    break;
                case PRESS_DURATION:
                    type = 0;
                    break;
                case PRESS_INTERVAL:
                    type = 0;
                    break;
                default:
                    type = 0;
            }
            return type;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        // Any unknown view type falls back to the normal layout.
        switch (viewType) {
            case 0: return R.layout.p50_item_button_macro_normal;
            case 1: return R.layout.p50_item_button_macro_expand;
            default: return R.layout.p50_item_button_macro_normal;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MacroItem item = getData().get(position);

        // find views
        TextView tvIndex = holder.findViewById(R.id.tv_macro_index);
        View vDuration = holder.findViewById(R.id.block_duration);
        View vInterval = holder.findViewById(R.id.block_interval);
        TextView tvKey = holder.findViewById(R.id.tv_key);
        TextView tvDurationLabel = holder.findViewById(R.id.tv_macro_duration_label);
        TextView tvDuration = holder.findViewById(R.id.tv_macro_duration);
        TextView tvIntervalLabel = holder.findViewById(R.id.tv_macro_interval_label);
        TextView tvInterval = holder.findViewById(R.id.tv_macro_interval);

        // bind data
        int key = KeyHelper.getStringResByCode(item.keyCode);
        // A result of 0 means KeyHelper has no string resource for this code, so the label is
        // cleared and the raw code is logged.
        if (key == 0) {
            tvKey.setText("");
            Timber.d("Keycode:%s", item.keyCode);
        } else {
            tvKey.setText(key);
        }
        // The step number is shown one-based, so position 0 displays "1".
        tvIndex.setText(String.valueOf(position + 1));
        tvDuration.setText(context.getString(R.string.p50_button_macro_time_unit_ms, item.duration));
        tvInterval.setText(context.getString(R.string.p50_button_macro_time_unit_ms, item.interval));

        // The adjust and delete views exist only in the expanded layout, so they are looked up and
        // wired only for that view type.
        if (getItemViewType(position) == 1) {
            TextView tvAdjust = holder.findViewById(R.id.tv_macro_adjust);
            TextView tvDel = holder.findViewById(R.id.tv_macro_del);

            tvAdjust.setTag(position);
            tvAdjust.setOnClickListener(this);
            tvDel.setTag(position);
            tvDel.setOnClickListener(this);
        }

        // bind listener
        tvKey.setTag(position);
        tvKey.setOnClickListener(this);
        vDuration.setTag(position);
        vDuration.setOnClickListener(this);
        vInterval.setTag(position);
        vInterval.setOnClickListener(this);
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getPressType() {
        return pressed;
    }

    /**
     * Selects the row with a key press, giving it the expanded layout. This matches tapping the
     * key of an unselected row but fires no callback.
     */
    public void expand(int position) {
        selected = position;
        pressed = PRESS_KEY;
        notifyDataSetChanged();
    }

    /**
     * Returns null when `selected` is -1 or past the end of the data. The index exception is
     * caught and printed instead of thrown.
     */
    public MacroItem getSelectedItem() {
        MacroItem item = null;
        try {
            item = getData().get(selected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        int id = v.getId();
        if (id == R.id.tv_key) {
            // Tapping the key of a row that is already expanded collapses it by setting `selected`
            // to -1. `pressed` stays PRESS_KEY.
            if (this.selected == pos && this.pressed == PRESS_KEY) {
                selected = -1;
            } else {
                selected = pos;
                pressed = PRESS_KEY;
            }
            notifyDataSetChanged();
        } else if (id == R.id.block_duration) {
            // A duration or interval tap selects the row but keeps the normal layout, then reports
            // the position so the caller can edit that value.
            selected = pos;
            pressed = PRESS_DURATION;
            notifyDataSetChanged();
            if (callback != null) callback.onClickDuration(pos);
        } else if (id == R.id.block_interval) {
            selected = pos;
            pressed = PRESS_INTERVAL;
            notifyDataSetChanged();
            if (callback != null) callback.onClickInterval(pos);
        } else if (id == R.id.tv_macro_adjust) {
            if (callback != null) callback.onClickAdjust(pos);
        } else if (id == R.id.tv_macro_del) {
            if (callback != null) callback.onClickRemove(pos);
        }
    }

    public interface ItemCallback {
        void onClickDuration(int pos);
        void onClickAdjust(int pos);
        void onClickRemove(int pos);
        void onClickInterval(int pos);
    }
}
