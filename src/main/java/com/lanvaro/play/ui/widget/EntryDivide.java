/*
 * Spaces a two-column grid: even adapter positions get 7.5dp on the right and odd ones 7.5dp on
 * the left, which puts 15dp between adjacent columns.
 */
package com.lanvaro.play.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class EntryDivide extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = (int) DimensUtil.getDpUnit(parent.getContext(), 7.5f);
        // In Java, a position of -1 gives a remainder of -1, so neither side is set.
        if (position % 2 == 0) {
            outRect.right = spacing;
        }
        if (position % 2 == 1) {
            outRect.left = spacing;
        }
    }
}
