/*
 * Spaces the items of the pick list using the stick and button drawable sizes, which are read
 * without decoding any pixels. Every item gets a top gap of one fifth of the height left after one
 * stick row and three button rows. Sticks get a left gap that spreads two per row across the
 * width, and buttons get one that spreads four per row.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.p30.R;
import com.lanvaro.p30.ui.adapter.PickAdapter;

/**
 * This tool is used by P30TouchLayout to
 * calculate the item spacing between different items.
 */
public class PickDivide extends RecyclerView.ItemDecoration {
    private final int buttonWidth, buttonHeight, stickWidth, stickHeight;

    public PickDivide(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled in, so no bitmap is allocated; the same options
        // object is reused for the button drawable.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_touch_point_stick, options);
        stickWidth = options.outWidth;
        stickHeight = options.outHeight;

        BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_touch_point_button, options);
        buttonWidth = options.outWidth;
        buttonHeight = options.outHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof PickAdapter) {
            // divide the picking area into 5 equal parts
            outRect.top = (int) ((parent.getHeight()
                    - stickHeight - buttonHeight * 3) / 5f);
            PickAdapter adapter = ((PickAdapter) parent.getAdapter());
            int position = parent.getChildAdapterPosition(view);
            // A view being removed or not yet bound has no adapter position, so only the top
            // offset applies to it.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A stick item gets (width - 2 × stickWidth) / 4 on its left: 800 - 400 = 400, divided
            // by 4, gives 100. A button item gets (width - 4 × buttonWidth) / 8 on its left.
            if (adapter.getData().get(position) == 0) {
                // two sticks per row
                outRect.left = (int) ((parent.getWidth()
                        - stickWidth * 2) / 4f);
            } else {
                // four buttons per row
                outRect.left = (int) ((parent.getWidth()
                        - buttonWidth * 4) / 8f);
            }
        }
    }
}
