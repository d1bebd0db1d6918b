/*
 * Fills a picker grid with the codes of buttons or macros that can be placed, in three groups:
 * base, extra and combination. isPickMacro picks which set of arrays the group calls load and
 * which background each cell uses. Each cell shows a label string that ConsHelper looks up for the
 * code, sized by the label's length.
 */
package com.lanvaro.p30.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.ConsHelper;

import java.util.Arrays;

public class PickAdapter extends BaseAdapter<Integer> {
    // the two leading zeros stand for the left and the right stick
    private final Integer[] BUTTON_BASE = new Integer[]{
            0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };
    /**
     * The button and macro groups differ. The button base set starts with two stick entries that
     * the macro base set lacks, and the macro extra set adds 13 and 14.
     */
    private final Integer[] BUTTON_EXTRA = new Integer[]{
            15, 16, 17
    };
    private final Integer[] BUTTON_COMBI = new Integer[]{
            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33
    };
    private final Integer[] MACRO_BASE = new Integer[]{
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };
    private final Integer[] MACRO_EXTRA = new Integer[]{
            13, 14, 15, 16, 17
    };
    private final Integer[] MACRO_COMBI = new Integer[]{
            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33
    };
    /**
     * Read both when a group is loaded and at every bind, so set it before calling setBaseData,
     * setExtraData or setCombiData.
     */
    private boolean isPickMacro;
    private boolean isLsEnable;
    private boolean isRsEnable;

    public PickAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p30_item_touch_pick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        int item = getData().get(position);
        String hint;
        // Code 0 marks a stick, and which stick depends on position: 0 asks ConsHelper for stick
        // 1, any other position for stick 2. This holds only because the zeros sit at positions 0
        // and 1 of the button base set.
        if (item == 0) {
            textView.setBackgroundResource(R.drawable.p30_ic_touch_point_stick);
            hint = textView.getContext().getString(ConsHelper.getStickString(position == 0 ? 1 : 2));
        } else {
            textView.setBackgroundResource(isPickMacro ? R.drawable.p30_ic_touch_point_macro : R.drawable.p30_ic_touch_point_button);
            hint = textView.getContext().getString(ConsHelper.getButtonString(item));
        }
        // Labels longer than two characters are drawn at 12sp and shorter ones at 16sp, e.g. a
        // three-character label gets 12sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, hint.length() > 2 ? 12 : 16);
        textView.setText(hint);
    }

    public boolean isPickMacro() {
        return isPickMacro;
    }

    /**
     * Does not reload data; call one of the set*Data methods afterwards for the change to show.
     */
    public void setPickMacro(boolean isPickMacro) {
        this.isPickMacro = isPickMacro;
    }

    public void setBaseData() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from this data throws.
        setData(Arrays.asList(isPickMacro ? MACRO_BASE : BUTTON_BASE));
        notifyDataSetChanged();
    }

    public void setExtraData() {
        setData(Arrays.asList(isPickMacro ? MACRO_EXTRA : BUTTON_EXTRA));
        notifyDataSetChanged();
    }

    public void setCombiData() {
        setData(Arrays.asList(isPickMacro ? MACRO_COMBI : BUTTON_COMBI));
        notifyDataSetChanged();
    }
}
