/*
 * Shows a fixed set of controller key codes as buttons labelled through KeyHelper, highlighting
 * the one equal to `selectedCode`. Selection is kept by code, not by position. A caller can set it
 * with setSelectedCode to redraw the rows. A tap on a different key selects it and reports it
 * through Callback; a tap on the current key does nothing.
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

public class P50MappingAdapter extends BaseAdapter<Integer> {

    /**
     * Array order is display order: position i shows codes[i].
     */
    private static final Integer[] codes = {
            Cons_P50.KEYCODE_BUTTON_L1, Cons_P50.KEYCODE_BUTTON_R1, Cons_P50.KEYCODE_BUTTON_L2, Cons_P50.KEYCODE_BUTTON_R2, Cons_P50.KEYCODE_BUTTON_A, Cons_P50.KEYCODE_BUTTON_B, Cons_P50.KEYCODE_BUTTON_X, Cons_P50.KEYCODE_BUTTON_Y, Cons_P50.KEYCODE_BUTTON_UP, Cons_P50.KEYCODE_BUTTON_DOWN, Cons_P50.KEYCODE_BUTTON_LEFT, Cons_P50.KEYCODE_BUTTON_RIGHT, Cons_P50.KEYCODE_BUTTON_L3, Cons_P50.KEYCODE_BUTTON_R3, Cons_P50.KEYCODE_BUTTON_MINUS, Cons_P50.KEYCODE_BUTTON_PLUS, Cons_P50.KEYCODE_BUTTON_DEFAULT
    };

    /**
     * The highlighted key code. It starts at -1, before anything is chosen.
     */
    private int selectedCode = -1;
    private Callback callback;

    public P50MappingAdapter() {
        super(Arrays.asList(codes));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Rebinds every row, because both the previously highlighted button and the new one must
     * restyle.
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
        return R.layout.p50_item_mapping_button;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int code = getData().get(position);
        Context context = holder.itemView.getContext();
        boolean selected = selectedCode == code;

        TextView tvKey = holder.findViewById(R.id.text);
        // getStringResByCode returns a string resource id, which is passed straight to setText.
        tvKey.setText(KeyHelper.getStringResByCode(code));
        tvKey.setTextColor(ContextCompat.getColor(context, selected ? R.color.p50_white : R.color.p50_main_accent));
        tvKey.setBackgroundResource(selected ? R.drawable.p50_mapping_item_selected : R.drawable.p50_mapping_item);
        tvKey.setOnClickListener(v -> {
            // An early return on the current key means the callback fires only when the selection
            // actually changes.
            if (selectedCode == code) return;
            // The code is stored before the callback runs, so getSelectedCode inside onSelected
            // already returns the new code.
            setSelectedCode(code);
            if (callback != null) callback.onSelected(code);
        });
    }

    public interface Callback {
        void onSelected(int code);
    }
}
