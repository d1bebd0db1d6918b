/*
 * Draws a gamepad picture with two round stick areas. Each area gets a white disc with a black
 * outline, a translucent orange ring covering a percentage band of its radius, and a
 * half-transparent thumb shifted away from the stick centre. onMeasure centres the picture and
 * fixes both stick centres. onDraw reads those centres plus the band limits and offsets that the
 * public setters store. The band setters keep each band inside 0..100 and at least 10 wide.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;
import com.lanvaro.p50.util.DimensionUnit;

public class GamepadStickView extends View {

    private Bitmap bitmapGamepad;
    private Bitmap bitmapThumb;

    private float gamepadStartX, gamepadStartY;

    private float dpUnit;

    /**
     * Half of 77.67 times dpUnit. The radius sizes both discs and also scales the ring band and
     * the thumb offsets.
     */
    private float radius;

    private float leftCenterX, leftCenterY;
    private float rightCenterX, rightCenterY;

    /**
     * Thumb displacement in units of radius, stored without clamping: an offset of 1 puts the
     * thumb centre on the circle's edge.
     */
    private float leftOffsetX, leftOffsetY;
    private float rightOffsetX, rightOffsetY;

    /**
     * Band limits as percentages of radius. The setters keep min at least 0, max at most 100, and
     * max - min at least 10.
     */
    private int leftMaxValue = 100;
    private int leftMinValue = 0;

    private int rightMaxValue = 100;
    private int rightMinValue = 0;

    private Paint paint;

    public GamepadStickView(Context context) {
        this(context, null);
    }

    public GamepadStickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadStickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dpUnit = DimensionUnit.getDpUnit(context, 1);
        radius = dpUnit * 77.67f / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapGamepad = BitmapFactory.decodeResource(getResources(), R.drawable.p50_pic_stick_gamepad);
        bitmapThumb = BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_stick_thumb);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originWidth = bitmapGamepad.getWidth();
        int originHeight = bitmapGamepad.getHeight();
        int width = ViewUtils.measureSize(widthMeasureSpec, originWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, originHeight);
        // Centres the picture in whatever size the specs resolve to. If the view is smaller than
        // the bitmap, these starts go negative and the picture is clipped evenly on both sides.
        gamepadStartX = (width - originWidth) / 2f;
        gamepadStartY = (height - originHeight) / 2f;
        // Each centre is the stick area's top-left corner inside the picture plus radius: 41 and
        // 51.67 dp for the left stick, 196 and 100.33 dp for the right.
        leftCenterX = gamepadStartX + 41 * dpUnit + radius;
        leftCenterY = gamepadStartY + 51.67f * dpUnit + radius;
        rightCenterX = gamepadStartX + 196 * dpUnit + radius;
        rightCenterY = gamepadStartY + 100.33f * dpUnit + radius;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(255);

        canvas.drawBitmap(bitmapGamepad, gamepadStartX, gamepadStartY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(leftCenterX, leftCenterY, radius, paint);
        canvas.drawCircle(rightCenterX, rightCenterY, radius, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawCircle(leftCenterX, leftCenterY, radius, paint);
        canvas.drawCircle(rightCenterX, rightCenterY, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        // setColor also replaces the paint's alpha, so this colour's own alpha of 128 makes the
        // band half transparent.
        paint.setColor(Color.argb(128, 255, 144, 26));
        // A stroke straddles its circle, so a circle at the mean of min and max, stroked max - min
        // wide, fills exactly min%..max% of radius. For example, min 20 and max 80 give a circle
        // of 0.5 r with a 0.6 r stroke, covering 0.2 r to 0.8 r.
        paint.setStrokeWidth(radius * (leftMaxValue - leftMinValue) / 100f);
        canvas.drawCircle(leftCenterX, leftCenterY, radius * (leftMaxValue + leftMinValue) / 2 / 100f, paint);
        paint.setStrokeWidth(radius * (rightMaxValue - rightMinValue) / 100f);
        canvas.drawCircle(rightCenterX, rightCenterY, radius * (rightMaxValue + rightMinValue) / 2 / 100f, paint);

        // The bitmaps only use the paint's alpha, so 128 draws both thumbs half transparent. The
        // reset below restores full alpha for the next frame.
        paint.setAlpha(128);
        // Centres the thumb bitmap on the stick centre, then shifts it by offset times radius.
        canvas.drawBitmap(bitmapThumb, leftCenterX - bitmapThumb.getWidth() / 2f + leftOffsetX * radius, leftCenterY - bitmapThumb.getHeight() / 2f + leftOffsetY * radius, paint);
        canvas.drawBitmap(bitmapThumb, rightCenterX - bitmapThumb.getWidth() / 2f + rightOffsetX * radius, rightCenterY - bitmapThumb.getHeight() / 2f + rightOffsetY * radius, paint);

        paint.setAlpha(255);
    }

    public void setLeftMaxValue(int leftMaxValue) {
        // Rejected values are dropped silently with no redraw. With min at 0, anything above 100
        // or below 10 is ignored because the band would leave 0..100 or be narrower than 10.
        if (leftMaxValue > 100 || leftMaxValue < leftMinValue + 10) {
            return;
        }
        this.leftMaxValue = leftMaxValue;
        invalidate();
    }

    public void setLeftMinValue(int leftMinValue) {
        // The mirror rule for min: with max at 100, any value above 90 is ignored.
        if (leftMinValue < 0 || leftMinValue > leftMaxValue - 10) {
            return;
        }
        this.leftMinValue = leftMinValue;
        invalidate();
    }

    public void setRightMaxValue(int rightMaxValue) {
        if (rightMaxValue > 100 || rightMaxValue < rightMinValue + 10) {
            return;
        }
        this.rightMaxValue = rightMaxValue;
        invalidate();
    }

    public void setRightMinValue(int rightMinValue) {
        if (rightMinValue < 0 || rightMinValue > rightMaxValue - 10) {
            return;
        }
        this.rightMinValue = rightMinValue;
        invalidate();
    }

    /**
     * Only stores the offsets. No invalidate is issued, so the thumbs move at the next onDraw.
     */
    public void setLeftOffset(float x, float y) {
        this.leftOffsetX = x;
        this.leftOffsetY = y;
    }

    public void setRightOffset(float x, float y) {
        this.rightOffsetX = x;
        this.rightOffsetY = y;
    }
}
