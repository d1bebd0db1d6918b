/*
 * A single-choice picker over a fixed list of key codes, labelled through KeyHelper. It has no
 * callback: a tap stores the code and rebinds, and callers read the choice with getSelectedCode.
 */
package com.lanvaro.p50.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.KeyHelper;

import java.util.Arrays;

public class PickButtonAdapter extends BaseAdapter<Integer> {

    /**
     * Array order is display order: position i shows codes[i].
     */
    private static final Integer[] codes = {
            Cons_P50.KEYCODE_BUTTON_L1, Cons_P50.KEYCODE_BUTTON_R1, Cons_P50.KEYCODE_BUTTON_L2, Cons_P50.KEYCODE_BUTTON_R2, Cons_P50.KEYCODE_BUTTON_A, Cons_P50.KEYCODE_BUTTON_B, Cons_P50.KEYCODE_BUTTON_X, Cons_P50.KEYCODE_BUTTON_Y, Cons_P50.KEYCODE_BUTTON_UP, Cons_P50.KEYCODE_BUTTON_DOWN, Cons_P50.KEYCODE_BUTTON_LEFT, Cons_P50.KEYCODE_BUTTON_RIGHT, Cons_P50.KEYCODE_BUTTON_L3, Cons_P50.KEYCODE_BUTTON_R3, Cons_P50.KEYCODE_BUTTON_MINUS, Cons_P50.KEYCODE_BUTTON_PLUS, Cons_P50.KEYCODE_BUTTON_DEFAULT
    };

    private int selectedCode = -1;

    public PickButtonAdapter() {
        super(Arrays.asList(codes));
    }

    /**
     * Rebinds every row so that the old and new highlighted buttons both restyle.
     */
    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        notifyDataSetChanged();
    }

    public int getSelectedCode() {
        return selectedCode;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p50_item_general_button;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int code = getData().get(position);
        Context context = holder.itemView.getContext();
        boolean selected = selectedCode == code;

        TextView tvKey = holder.findViewById(R.id.text);
        // getStringResByCode returns a string resource id, which is passed straight to setText.
        tvKey.setText(KeyHelper.getStringResByCode(code));
        tvKey.setTextColor(ContextCompat.getColor(context, selected ? R.color.p50_white : R.color.p50_colorPrimaryText));
        tvKey.setBackgroundResource(selected ? R.drawable.p50_bg_general_button_select : R.drawable.p50_bg_general_button);
        tvKey.setTag(position);
        // There is no check for the current code, so tapping the highlighted key stores the same
        // code and rebinds all rows anyway.
        tvKey.setOnClickListener(v -> setSelectedCode(code));
    }
}
