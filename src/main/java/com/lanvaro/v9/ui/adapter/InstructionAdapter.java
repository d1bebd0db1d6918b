/*
 * Pages through a fixed set of twenty instruction images, with the second page drawn as an index.
 * The index page uses its own layout and view type, and its children report the page to jump to
 * through the Callback. The adapter only passes the number on; a holder set with setCallback
 * decides what a jump does.
 */
package com.lanvaro.v9.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.R;

import java.util.Arrays;

public class InstructionAdapter extends BaseAdapter<Integer> {
    public InstructionAdapter() {
        // Arrays.asList gives a fixed-size list, so this adapter always holds exactly these twenty
        // entries in this order.
        super(Arrays.asList(
                R.drawable.v9_instruction_1,
                R.drawable.v9_instruction_2,
                R.drawable.v9_instruction_3,
                R.drawable.v9_instruction_4,
                R.drawable.v9_instruction_5,
                R.drawable.v9_instruction_6,
                R.drawable.v9_instruction_7,
                R.drawable.v9_instruction_8,
                R.drawable.v9_instruction_9,
                R.drawable.v9_instruction_10,
                R.drawable.v9_instruction_11,
                R.drawable.v9_instruction_12,
                R.drawable.v9_instruction_13,
                R.drawable.v9_instruction_14,
                R.drawable.v9_instruction_15,
                R.drawable.v9_instruction_16,
                R.drawable.v9_instruction_17,
                R.drawable.v9_instruction_18,
                R.drawable.v9_instruction_19,
                R.drawable.v9_instruction_20
        ));
    }

    /**
     * Read inside the click listeners when they fire, not at bind time, so a callback set after
     * binding still receives the clicks.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgPic = holder.findViewById(R.id.img_pic);

        // The index page also gets its image here, so its layout must contain img_pic as well.
        imgPic.setImageResource(getData().get(position));

        if (position == 1) {
            ViewGroup root = (ViewGroup) holder.itemView;
            // The loop starts at 1, so child 0 of the index layout gets no listener; for example
            // child 3 calls invoke(4).
            for (int i = 1; i < root.getChildCount(); i++) {
                // child i jumps to page i + 1
                int index = i + 1;
                root.getChildAt(i).setOnClickListener(v -> {
                    if (callback != null) {
                        callback.invoke(index);
                    }
                });
            }
        }
    }

    @Override
    protected int getItemLayoutRes(int position) {
        // Only position 1 gets the index layout, and getItemViewType below gives it a separate
        // type so that layout is never reused for an image page.
        if (position == 1) return R.layout.v9_item_instruction_indexes;
        return R.layout.v9_item_instruction;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) return 1;
        return 0;
    }

    public interface Callback {
        void invoke(int index);
    }
}
