/*
 * Draws a horizontal battery icon: a filled pole on the right, an inner bar whose width follows
 * the level passed to setBattery, and a stroked rounded border. onSizeChanged lays out the three
 * rectangles whenever the size changes, and onDraw reuses them with one shared Paint whose color
 * and style are set before each shape.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.p50.util.DimensionUnit;

public class BatteryView extends View {
    /**
     * Starts full; onDraw treats it as a percentage of the inner bar's width.
     */
    private float percent = 100;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF poleRect;
    private RectF borderRect;
    private RectF powerRect;

    private int borderColor;
    private int solidColor;
    private float borderRadius;
    private float solidRadius;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The stroke width also sets the border insets in onSizeChanged.
        paint.setStrokeWidth(DimensionUnit.getDpUnit(context, 1.33f));

        //边框颜色
        borderColor = Color.parseColor("#E5E5E5");
        //实心颜色
        solidColor = Color.parseColor("#9E9E9E");
        //圆角半径
        borderRadius = DimensionUnit.getDpUnit(context, 2f);
        //实心圆角半径
        solidRadius = DimensionUnit.getDpUnit(context, 1.5f);

        poleRect = new RectF();
        borderRect = new RectF();
        powerRect = new RectF();
    }

    public BatteryView(Context context) {
        this(context, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //边框和电量间距
        float padding = DimensionUnit.getDpUnit(getContext(), 1.5f);

        // The stroke is centred on the rectangle edge, so insetting by half of it keeps the
        // outline inside the view.
        float strokeWidthHalf = paint.getStrokeWidth() / 2;
        float strokeWidth = paint.getStrokeWidth();
        // For example, h=20 gives a pole 8 tall, spanning 6 to 14.
        float poleHeight = h / 2.5f;
        borderRect.left = strokeWidthHalf;
        borderRect.top = strokeWidthHalf;
        // Reserves one stroke width on the right for the pole; with w=40 and stroke 2, the border
        // ends at 37 and the pole spans 37 to 40.
        borderRect.right = w - strokeWidth - strokeWidthHalf;
        borderRect.bottom = h - strokeWidthHalf;

        poleRect.left = borderRect.right;
        poleRect.right = w;
        poleRect.top = (h - poleHeight) / 2;
        poleRect.bottom = (h + poleHeight) / 2;

        powerRect.left = borderRect.left + padding;
        powerRect.top = borderRect.top + padding;
        powerRect.right = borderRect.right - padding;
        powerRect.bottom = borderRect.bottom - padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(poleRect, borderRadius, borderRadius, paint);


        paint.setColor(solidColor);
        // For example, a bar 30 wide at 50 percent fills 15 from the left edge.
        float powerWidth = powerRect.width() * percent / 100;
        canvas.drawRoundRect(powerRect.left, powerRect.top, powerRect.left + powerWidth, powerRect.bottom, solidRadius, solidRadius, paint);

        // The border is stroked last so its outline lies over the pole and bar edges.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, paint);
    }

    public void setBattery(int value) {
        percent = value;
        // Schedules a redraw so onDraw picks up the new level.
        invalidate();
    }
}
