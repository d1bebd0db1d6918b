/*
 * Adds spacing between the items of a grid list: 15 dp gaps between columns and at both outer
 * edges, plus a 10 dp gap above every item. Lists with any other layout manager get no offsets.
 */
package com.lanvaro.p20pro.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class ButtonDivide extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int count = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            float spacing = DimensUtil.getDpUnit(parent.getContext(), 15f);
            float leftRight = parent.getMeasuredWidth() - spacing * (count + 1);
            float itemWidth = parent.getMeasuredWidth() / (float) count;
            int position = parent.getChildAdapterPosition(view);
            int column = position % count;
            int option = (int) (leftRight / count);
            // Each cell's left inset plus right inset equals itemWidth minus option, so every item
            // shrinks to option pixels wide. Example with 15 px spacing, a width of 1000 and 4
            // columns: option is 231 and itemWidth is 250. Column 0 gets insets of 15 and 4, and
            // column 1 gets 11 and 8. That gives 15 px between the columns.
            outRect.left = (int) (column * (spacing + option - itemWidth) + spacing);
            outRect.right = (int) ((column + 1) * (itemWidth - option - spacing));
            outRect.top = (int) DimensUtil.getDpUnit(parent.getContext(), 10f);
        }
    }
}
