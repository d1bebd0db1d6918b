/*
 * Spaces the items of a four-column grid: 4 dp of horizontal gap is split so every item loses the
 * same width, and the first row gets a larger top margin.
 */
package com.lanvaro.p50.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.p50.util.DimensionUnit;

public class GeneralButtonDivide extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float dpUnit = DimensionUnit.getDpUnit(view.getResources().getDisplayMetrics(), 1);
        float horizontalOffset = 4 * dpUnit;
        int position = parent.getChildAdapterPosition(view);
        // With 4 dp = 12 px, columns 0..3 get left/right offsets of 0/9, 3/6, 6/3 and 9/0. Every
        // item loses 9 px, and each inner gap is 12 px.
        int column = position % 4;
        outRect.left = (int) (horizontalOffset * column / 4);
        outRect.right = (int) (horizontalOffset - horizontalOffset * (column + 1) / 4);
        if (position < 4) {
            outRect.top = (int) (10 * dpUnit);
        } else {
            outRect.top = (int) (5 * dpUnit);
        }
    }
}
