/*
 * Draws a battery icon: a filled terminal on the right, an outlined body, and an inner bar whose
 * width follows the charge percentage. onSizeChanged lays out all three rectangles from the view
 * size, draw paints them, and setBattery stores a new percentage and requests a redraw.
 */
package com.lanvaro.play.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanvaro.common.util.DimensUtil;

public class DeviceBattery extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();
    private final RectF poleRect = new RectF();
    private final RectF powerRect = new RectF();

    private float percent = 39;
    /**
     * Inset of the body from the view edges: 3dp, converted to pixels once in the constructor.
     */
    private final float margin;

    public DeviceBattery(Context context) {
        this(context,null);
    }

    public DeviceBattery(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(DimensUtil.getDpUnit(getContext(),1));
        margin=DimensUtil.getDpUnit(getContext(),3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float poleWidth = DimensUtil.getDpUnit(getContext(), 2);
        float poleHeight = poleWidth * 3;

        poleRect.left = w - poleWidth;
        poleRect.right = w;
        poleRect.top = (h - poleHeight) / 2;
        poleRect.bottom = (h + poleHeight) / 2;

        borderRect.left = margin;
        borderRect.top =  margin;
        // The 3 here and in the inner bar is raw pixels, not dp. At density 2 with w=100 and h=40,
        // the terminal spans 96–100 by 14–26, the body 6–93 by 6–34, and the bar 9–90 by 9–31.
        borderRect.right = poleRect.left - 3;
        borderRect.bottom = h - margin;

        powerRect.left=borderRect.left+3;
        powerRect.top=borderRect.top+3;
        powerRect.right=borderRect.right-3;
        powerRect.bottom=borderRect.bottom-3;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(poleRect,5,5, paint);
        // The bar width scales with percent, so at 39 an 81 px bar ends 31.59 px past its left
        // edge.
        canvas.drawRoundRect(powerRect.left,powerRect.top,powerRect.left + powerRect.width() * percent / 100,powerRect.bottom,5,5, paint);
        // The style switches to stroke only for the body, which is drawn last as an outline around
        // the fill.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(borderRect,5,5, paint);
    }

    public void setBattery(int soc) {
        percent = soc;
        invalidate();
    }
}
