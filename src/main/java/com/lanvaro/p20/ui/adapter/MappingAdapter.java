/*
 * Shows a fixed list of key codes as buttons labelled through KeyHelper and keeps one selected
 * code. Tapping an unselected code stores it, rebinds every row to move the highlight, then passes
 * the code to the callback. Tapping the selected code does nothing.
 */
package com.lanvaro.p20.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20.R;
import com.lanvaro.p20.util.KeyHelper;

import java.util.Arrays;

public class MappingAdapter extends BaseAdapter<Integer> {
    /**
     * The order here is the order of the buttons on screen. The adapter's data is a fixed-size
     * list view of this array.
     */
    private static final Integer[] codes = { // 映射位对照表
            19,
            20,
            9,
            10,
            15,
            16,
            17,
            18,
            11,
            13,
            14,
            12,
            23,
            24,
            0
    };

    /**
     * -1 means no code is highlighted. setSelectedCode accepts any int, and a value missing from
     * codes highlights nothing.
     */
    private int selectedCode = -1;
    private Callback callback;

    public MappingAdapter() {
        super(Arrays.asList(codes));
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.p20_item_mapping_button;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int code = getData().get(position);
        Context context = holder.itemView.getContext();
        // The highlight is keyed by code, not position, so it follows a code wherever it sits in
        // the list.
        final boolean isSelected = (selectedCode == code);
        TextView tvText = holder.findViewById(R.id.text);
        tvText.setText(KeyHelper.getFuncStringResByCode(code));
        tvText.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.p20_white : R.color.p20_main_accent));
        tvText.setBackgroundResource(isSelected ? R.drawable.p20_mapping_item_selected : R.drawable.p20_mapping_item);
        tvText.setOnClickListener(v -> {
            // Re-tapping the selected code is ignored, so the callback only fires when the
            // selection changes.
            if (selectedCode == code) {
                return;
            }
            setSelectedCode(code);
            if (callback != null) {
                callback.invoke(code);
            }
        });
    }

    public int getSelectedCode() {
        return selectedCode;
    }

    /**
     * Rebinds every row so the old highlight is cleared, and does not invoke the callback.
     */
    public void setSelectedCode(int code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int code);
    }
}
