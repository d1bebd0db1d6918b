/*
 * Spaces the items of a grid RecyclerView so that every column is the same width, with equal gaps
 * at both outer edges and between columns, plus a fixed top gap.
 */
package com.lanvaro.p20.ui.widget;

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
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float gap = DimensUtil.getDpUnit(parent.getContext(), 15f);
        float totalGap = parent.getMeasuredWidth();
        float totalWidth = parent.getMeasuredWidth() / (float) spanCount;
        int position = parent.getChildAdapterPosition(view) % spanCount;

        // Column width left once all gaps are taken out: with 1000 px, 3 spans and a 45 px gap, w
        // = (1000 - 180) / 3, truncated to 273.
        float w = (int) ((totalGap - (spanCount + 1) * gap) / spanCount);

        // Each cell of 333.33 px loses 60 px in total; left offsets are 45, 29 and 14, and right
        // offsets are 15, 30 and 46, so all three gaps come out near 45 px.
        outRect.left = (int) (position * (gap + w - totalWidth) + gap);
        outRect.right = (int) ((position + 1) * (totalWidth - w - gap));
        outRect.top = (int) DimensUtil.getDpUnit(parent.getContext(), 10f);
    }

}
