/*
 * Gives grid items a top gap and equal horizontal gaps, 15 units from DimensUtil.getDpUnit, at
 * both outer edges and between columns. Each cell's surplus width is split between its left and
 * right offsets according to its column.
 */
package com.lanvaro.p50.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class MappingDivide extends RecyclerView.ItemDecoration {
    private final int spanCount;

    public MappingDivide(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float leftDp = DimensUtil.getDpUnit(parent.getContext(), 15);
        int measuredWidth = parent.getMeasuredWidth();
        float itemWidth = (float) parent.getMeasuredWidth() / spanCount;
        int i = parent.getChildAdapterPosition(view) % spanCount;
        int itemWidthTmp = (int) ((measuredWidth - leftDp * (spanCount + 1)) / spanCount);
        // With 300 px, 3 spans and a 15 px gap: itemWidth 100 and itemWidthTmp 80, so columns get
        // left/right 15/5, 10/10 and 5/15. That leaves every item 80 wide with 15 px gaps
        // everywhere.
        outRect.left = (int) (i * (itemWidthTmp + leftDp - itemWidth) + leftDp);
        outRect.right = (int) ((i + 1) * (itemWidth - itemWidthTmp - leftDp));
        outRect.top = (int) DimensUtil.getDpUnit(parent.getContext(), 10);
    }
}
