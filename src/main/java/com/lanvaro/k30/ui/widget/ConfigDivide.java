/*
 * Draws white horizontal lines around RecyclerView rows: getItemOffsets reserves a gap one stroke
 * high below every item and above the item at layout position 0, and onDraw paints each line
 * centered in its gap, spanning the list inside its left and right padding. The stroke width set
 * in the constructor from DimensUtil sets both the gap height and the line thickness.
 */
package com.lanvaro.k30.ui.widget;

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
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 1.0F));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Layout position is used, so only the real first row gets a top gap, not whichever row is
        // first on screen.
        int position = parent.getChildLayoutPosition(view);
        //头部偏移
        if (position == 0) {
            outRect.top = (int) paint.getStrokeWidth();
        }
        //底部偏移
        outRect.bottom = (int) paint.getStrokeWidth();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Here i counts attached children, so the top line follows whichever child is
            // currently first on screen; adding the margin and half the stroke centers each line
            // in its reserved gap.
            if (i == 0) {
                //绘制头部
                float top = (child.getTop() - layoutParams.topMargin - (paint.getStrokeWidth() / 2));
                c.drawLine(left, (int) top, right, (int) top, paint);
            }

            //绘制底部
            float bottom = (child.getBottom() + layoutParams.bottomMargin + (paint.getStrokeWidth() / 2));
            c.drawLine(left, (int) bottom, right, (int) bottom, paint);
        }
    }
}
