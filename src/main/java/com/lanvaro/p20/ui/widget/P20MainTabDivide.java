/*
 * Gives every RecyclerView item except the first a negative left offset, so each tab slides under
 * the one before it.
 */
package com.lanvaro.p20.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class P20MainTabDivide extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        // every tab after the first overlaps its predecessor
        if (position != 0) {
            // Converted from 7 dp to pixels on each call.
            outRect.left = (int) -DimensUtil.getDpUnit(parent.getContext(), 7);
        }
    }

}
