/*
 * Draws a gamepad picture with two circular stick areas, each showing a thumb bitmap shifted by a
 * stored offset and a translucent orange ring marking a dead-zone band given in percent of the
 * circle radius. onMeasure centers the picture in the view and derives both stick centers, which
 * onDraw then uses together with the offsets and band limits. The band setters reject out-of-range
 * values and redraw. The offset setters only store values, so a redraw needs a separate invalidate
 * call.
 */
package com.lanvaro.p20.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20.R;

/**
 * 摇杆死区
 */
public class GamepadStickView extends View {

    private final Bitmap bitmapGamepad;
    private final Bitmap bitmapThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final PointF leftCenter = new PointF();
    private final PointF rightCenter = new PointF();
    /**
     * Shared by both sticks and fixed at construction as half of 65dp; thumb travel and dead-zone
     * sizes are all scaled by it.
     */
    private final float radius;
    private float contentLeft;
    private float contentTop;
    /**
     * Offsets are multiplied by radius in onDraw, so 1 places the thumb centre on the circle edge
     * and 0 at the centre; no range is enforced.
     */
    private float leftXOffset;
    private float leftYOffset;
    private float rightXOffset;
    private float rightYOffset;

    /**
     * Limits are percentages of radius; the setters keep each pair within 0..100 with max at least
     * 10 above min.
     */
    private int leftMinValue = 0;
    private int leftMaxValue = 100;
    private int rightMinValue = 0;
    private int rightMaxValue = 100;

    public GamepadStickView(Context context) {
        this(context, null);
    }

    public GamepadStickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadStickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapGamepad = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pic_stick_gamepad);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_stick_thumb);
        radius = DimensUtil.getDpUnit(context, 65) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = bitmapGamepad.getWidth();
        int height = bitmapGamepad.getHeight();
        int measuredWidth = ViewUtils.measureSize(widthMeasureSpec, width);
        int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, height);
        // Extra space is split evenly, e.g. a measured width of 400 with a 300px bitmap gives
        // contentLeft 50.
        contentLeft = (measuredWidth - width) / 2f;
        contentTop = (measuredHeight - height) / 2f;
        // Stick centres sit at fixed dp positions inside the picture, so they move with
        // contentLeft and contentTop and are only refreshed when the view is measured.
        leftCenter.set(contentLeft + DimensUtil.getDpUnit(getContext(), 37) + radius, contentTop + DimensUtil.getDpUnit(getContext(), 40) + radius);
        rightCenter.set(contentLeft + DimensUtil.getDpUnit(getContext(), 184.67f) + radius, contentTop + DimensUtil.getDpUnit(getContext(), 92.33f) + radius);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(255);
        canvas.drawBitmap(bitmapGamepad, contentLeft, contentTop, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(leftCenter.x, leftCenter.y, radius, paint);
        canvas.drawCircle(rightCenter.x, rightCenter.y, radius, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawCircle(leftCenter.x, leftCenter.y, radius, paint);
        canvas.drawCircle(rightCenter.x, rightCenter.y, radius, paint);
        canvas.drawBitmap(bitmapThumb, leftCenter.x - bitmapThumb.getWidth() / 2f + leftXOffset * radius, leftCenter.y - bitmapThumb.getHeight() / 2f + leftYOffset * radius, paint);
        canvas.drawBitmap(bitmapThumb, rightCenter.x - bitmapThumb.getWidth() / 2f + rightXOffset * radius, rightCenter.y - bitmapThumb.getHeight() / 2f + rightYOffset * radius, paint);

        // 死区范围
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(128, 255, 144, 26));
        // Stroke width equals the band thickness and the circle is drawn at the band midpoint, so
        // the stroke covers min to max. With min 20, max 60 and radius 100px, the width is 40 and
        // the circle radius is 40, painting 20..60px.
        paint.setStrokeWidth((leftMaxValue - leftMinValue) * radius / 100);
        canvas.drawCircle(leftCenter.x, leftCenter.y, (leftMaxValue + leftMinValue) / 2f * radius / 100, paint);
        paint.setStrokeWidth((rightMaxValue - rightMinValue) * radius / 100);
        canvas.drawCircle(rightCenter.x, rightCenter.y, (rightMaxValue + rightMinValue) / 2f * radius / 100, paint);
    }

    public int getLeftMinValue() {
        return leftMinValue;
    }

    public void setLeftMinValue(int leftMinValue) {
        // Invalid values are ignored silently rather than clamped; with max 100, min may go up to
        // 90.
        if (leftMinValue < 0 || leftMinValue > leftMaxValue - 10) {
            return;
        }
        this.leftMinValue = leftMinValue;
        invalidate();
    }

    public int getLeftMaxValue() {
        return leftMaxValue;
    }

    public void setLeftMaxValue(int leftMaxValue) {
        // Rejected above 100 or when it would leave less than a 10-point gap above the current
        // min.
        if (leftMaxValue > 100 || leftMaxValue < leftMinValue + 10) {
            return;
        }
        this.leftMaxValue = leftMaxValue;
        invalidate();
    }

    public int getRightMinValue() {
        return rightMinValue;
    }

    public void setRightMinValue(int rightMinValue) {
        // Same rule as the left minimum, checked against the right maximum.
        if (rightMinValue < 0 || rightMinValue > rightMaxValue - 10) {
            return;
        }
        this.rightMinValue = rightMinValue;
        invalidate();
    }

    public int getRightMaxValue() {
        return rightMaxValue;
    }

    public void setRightMaxValue(int rightMaxValue) {
        // Same rule as the left maximum, checked against the right minimum.
        if (rightMaxValue > 100 || rightMaxValue < rightMinValue + 10) {
            return;
        }
        this.rightMaxValue = rightMaxValue;
        invalidate();
    }

    /**
     * Only stores the values; the thumb moves on the next draw.
     */
    public void setLeftOffset(float xOffset, float yOffset){
        leftXOffset = xOffset;
        leftYOffset = yOffset;
    }

    public void setRightOffset(float xOffset, float yOffset){
        rightXOffset = xOffset;
        rightYOffset = yOffset;
    }
}
