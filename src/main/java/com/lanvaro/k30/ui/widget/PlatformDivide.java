/*
 * Pulls each RecyclerView item except the first one 4dp to the left, so neighbouring items overlap
 * by that amount.
 */
package com.lanvaro.k30.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class PlatformDivide extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        float contentWidth = DimensUtil.getDpUnit(view.getContext(),4);
        // Position 0 keeps a zero offset, so the first item starts flush.
        int position = parent.getChildLayoutPosition(view);
        if (position != 0) {
            // The value returned for 4 is cut to an int and negated, and a negative left offset
            // makes the item overlap the one before it.
            outRect.left = (int) -contentWidth;
        }

    }
}
