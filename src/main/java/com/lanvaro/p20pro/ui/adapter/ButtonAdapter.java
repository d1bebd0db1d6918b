/*
 * Lists a fixed set of button codes as selectable labels and keeps one selected code. Tapping a
 * different code makes it selected, reports it through the Callback and rebinds the list.
 * setSelected changes the selection without calling the Callback, and setPink picks which of two
 * item layouts getItemLayoutRes returns.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.KeyHelper;

public class ButtonAdapter extends BaseAdapter<Integer> {

    private final int[] codes = {19, 20, 9, 10, 15, 16, 17, 18, 11, 13, 14, 12, 23, 24, 0};

    private final Callback callback;

    /**
     * Holds a code from codes, not a position; 0 starts selected and is also the last entry.
     */
    private int selected = 0;

    private boolean isPink = false;

    public ButtonAdapter(Callback callback) {
        this.callback = callback;
    }

    public void setPink(boolean isPink) {
        this.isPink = isPink;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return isPink ? R.layout.p20_pro_item_mapping_button_pink : R.layout.p20_pro_item_mapping_button;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int code = codes[position];
        Context context = holder.itemView.getContext();
        TextView textView = holder.findViewById(R.id.text);
        textView.setText(KeyHelper.getReplaceString(code));
        // Labels whose resolved string is longer than two characters use 8sp, others 12sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getString(KeyHelper.getReplaceString(code)).length() > 2 ? 8 : 12);
        textView.setSelected(selected == code);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the code that is already selected does nothing, so the callback fires only
            // on a change.
            if (selected != code) {
                selected = code;
                callback.invoke(code);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return codes.length;
    }

    public interface Callback {
        void invoke(int code);
    }
}
