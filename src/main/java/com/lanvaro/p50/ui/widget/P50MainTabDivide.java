/*
 * Shifts every tab after the first left by 7 units from DimensUtil.getDpUnit, so neighbouring
 * items overlap by that amount.
 */
package com.lanvaro.p50.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class P50MainTabDivide extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so the first item keeps no offset at all.
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildLayoutPosition(view);
        if (index == 0) return;
        outRect.left = (int) -DimensUtil.getDpUnit(parent.getContext(), 7);
    }
}
