/*
 * Lists selectable modes, showing each one's text from ConsHelper and reporting the tapped mode
 * value through the Callback. The list starts with modes 1 and 2 and can be refilled by its owner.
 */
package com.lanvaro.v9.ui.adapter;

import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.R;
import com.lanvaro.v9.util.ConsHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class ModeAdapter extends BaseAdapter<Integer> {

    /**
     * Default modes shown before the list is refilled.
     */
    private static final Integer[] modes = new Integer[] {
            1, 2
    };

    public ModeAdapter() {
        // A modifiable copy: V9ProfileActivity refills the list with the modes of its platform.
        super(new ArrayList<>(Arrays.asList(modes)));
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.v9_item_mode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int mode = getData().get(position);
        TextView text = holder.findViewById(R.id.text);
        text.setText(ConsHelper.getModeStringRes(mode));
        // The listener reports the mode value, not the position, so reordering the list does not
        // change what a tap selects.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSelected(mode);
            }
        });
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelected(int mode);
    }
}
