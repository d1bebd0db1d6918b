/*
 * Draws 1 dp white separator lines between the items of a RecyclerView. getItemOffsets reserves a
 * gap of one stroke width under every item and above the item at position 0, and onDraw strokes a
 * line centred in each of those gaps.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.DimensUtil;

public class ConfigDivide extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ConfigDivide(Context context) {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the first item gets a top gap, so one line shows above it while items share a
        // single line between them.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = (int) paint.getStrokeWidth();
        }
        outRect.bottom = (int) paint.getStrokeWidth();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();                   // item left
        int right = parent.getMeasuredWidth() - parent.getPaddingRight(); // item right
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Index 0 here is the first attached child, which also gets the top line.
            if (i == 0) {
                float top = (int) (view.getTop() - params.topMargin - paint.getStrokeWidth() / 2);
                c.drawLine(left, top, right, top, paint);
            }
            // The line sits half a stroke outside the item edge so it fills the reserved gap; with
            // a 3 px stroke and bottom 100 it is drawn at (int) 101.5 = 101.
            float bottom = (int) (view.getBottom() + params.bottomMargin + paint.getStrokeWidth() / 2);
            c.drawLine(left, bottom, right, bottom, paint);
        }
    }
}
