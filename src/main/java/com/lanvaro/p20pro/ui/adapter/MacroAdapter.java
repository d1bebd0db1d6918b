/*
 * Edits a list of macro steps, each showing its key, a press duration and a following delay. The
 * adapter tracks which row is selected and which of its three fields (PRESS_KEY, PRESS_DURATION,
 * PRESS_INTERVAL) is active. A tap on a field goes through notifyChange to move the highlight,
 * then hands the step to the Callback. The caller then writes a time back with setTime, which
 * lands in whichever field is active at that moment.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.KeyHelper;
import com.lanvaro.p20pro.device.MacroData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MacroAdapter extends BaseAdapter<MacroData> {

    public static final int PRESS_KEY = 1;

    public static final int PRESS_DURATION = 2;

    public static final int PRESS_INTERVAL = 3;

    /**
     * Pads the one-based row number to two digits, so row 1 shows as 01.
     */
    private final DecimalFormat format = new DecimalFormat("00");

    /**
     * Position of the highlighted row, or -1 when no row is highlighted.
     */
    private int selected = -1;

    /**
     * Which field of the selected row is active, as one of the PRESS_ constants; it only matters
     * while selected is not -1.
     */
    private int pressed;

    private final Callback callback;

    private boolean isPink;

    public MacroAdapter(Callback callback) {
        super(new ArrayList<>());
        this.callback = callback;
    }

    public void setPink(boolean isPink) {
        this.isPink = isPink;
    }

    /**
     * Rebinds only rows whose highlight changes. A new field on the same row rebinds that row; a
     * move to another row rebinds both the old row and the new one; reselecting the same field
     * rebinds nothing.
     */
    private void notifyChange(int position, int action) {
        if (selected == position) {
            if (pressed != action) {
                pressed = action;
                notifyItemChanged(position);
            }
        } else {
            int tmp = selected;
            selected = position;
            pressed = action;
            notifyItemChanged(tmp);
            notifyItemChanged(selected);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Needs a selected row; with PRESS_KEY active, the value is dropped and the row is only
     * rebound.
     */
    public void setTime(int current) {
        MacroData item = ((List<MacroData>) getData()).get(selected);
        if (pressed == PRESS_DURATION) {
            item.duration = current;
        }
        if (pressed == PRESS_INTERVAL) {
            item.delay = current;
        }
        notifyItemChanged(selected);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return isPink ? R.layout.p20_pro_item_macro_pink : R.layout.p20_pro_item_macro;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MacroData item = ((List<MacroData>) getData()).get(position);
        AppCompatTextView tvIndex = holder.findViewById(R.id.tv_index);
        AppCompatTextView tvKey = holder.findViewById(R.id.tv_key);
        AppCompatTextView tvDown = holder.findViewById(R.id.tv_down);
        AppCompatTextView tvDownTime = holder.findViewById(R.id.tv_down_time);
        AppCompatTextView tvDownMs = holder.findViewById(R.id.tv_down_ms);
        AppCompatTextView tvUp = holder.findViewById(R.id.tv_up);
        AppCompatTextView tvUpTime = holder.findViewById(R.id.tv_up_time);
        AppCompatTextView tvUpMs = holder.findViewById(R.id.tv_up_ms);
        View divideLeft = holder.findViewById(R.id.divide_left);
        View divideRight = holder.findViewById(R.id.divide_right);
        View blockContent = holder.findViewById(R.id.block_content);
        View blockLeft = holder.findViewById(R.id.block_left);
        View blockRight = holder.findViewById(R.id.block_right);
        AppCompatImageView imgDown = holder.findViewById(R.id.img_down);
        AppCompatImageView imgUp = holder.findViewById(R.id.img_up);
        AppCompatTextView tvRemove = holder.findViewById(R.id.tv_remove);

        tvIndex.setText(format.format(position + 1));
        tvKey.setText(KeyHelper.getReplaceString(item.code));
        tvDownTime.setText(String.valueOf(item.duration));
        tvUpTime.setText(String.valueOf(item.delay));
        // Selected rows take an accent divider color that depends on isPink; all other rows share
        // one color.
        divideLeft.setBackgroundColor(Color.parseColor(selected == position ? isPink ? "#99FFBDCA" : "#99E66F35" : "#4D000000"));
        divideRight.setBackgroundColor(Color.parseColor(selected == position ? isPink ? "#99FFBDCA" : "#99E66F35" : "#4D000000"));
        tvIndex.setSelected(selected == position);
        blockContent.setSelected(selected == position);
        // A field is highlighted only when its row is selected and it is the active field.
        tvKey.setSelected(selected == position && pressed == PRESS_KEY);
        imgDown.setSelected(selected == position && pressed == PRESS_DURATION);
        tvDown.setSelected(selected == position && pressed == PRESS_DURATION);
        tvDownTime.setSelected(selected == position && pressed == PRESS_DURATION);
        tvDownMs.setSelected(selected == position && pressed == PRESS_DURATION);
        imgUp.setSelected(selected == position && pressed == PRESS_INTERVAL);
        tvUp.setSelected(selected == position && pressed == PRESS_INTERVAL);
        tvUpTime.setSelected(selected == position && pressed == PRESS_INTERVAL);
        tvUpMs.setSelected(selected == position && pressed == PRESS_INTERVAL);

        tvKey.setOnClickListener(v -> {
            notifyChange(position, PRESS_KEY);
            callback.onClickKey(item);
        });
        blockLeft.setOnClickListener(v -> {
            notifyChange(position, PRESS_DURATION);
            callback.onClickDuration(item);
        });
        blockRight.setOnClickListener(v -> {
            notifyChange(position, PRESS_INTERVAL);
            callback.onClickDelay(item);
        });
        tvRemove.setOnClickListener(v -> {
            // Removes the step by object, then shifts selected to keep it on the same step:
            // removing the selected row clears it, and removing a row above it decrements it, so
            // selected 4 becomes 3 after row 2 is removed.
            getData().remove(item);
            notifyItemRemoved(position);
            if (selected == position) {
                selected = -1;
            } else if (selected > position) {
                selected--;
            }
            // Rebinds every row because the index labels and the positions captured in listeners
            // below the removed row are now off by one.
            notifyItemRangeChanged(0, getItemCount());
        });
    }

    public interface Callback {
        void onClickKey(MacroData item);

        void onClickDuration(MacroData item);

        void onClickDelay(MacroData item);
    }
}
