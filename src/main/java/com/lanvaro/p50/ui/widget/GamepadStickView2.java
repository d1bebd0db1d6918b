/*
 * Draws a gamepad picture with two stick areas. Each area gets a white outlined disc, a
 * half-transparent orange ring covering a percentage band of its radius, and a half-transparent
 * thumb shifted from the centre. The constructor fixes the sizes of three rectangles and
 * onSizeChanged moves them into place. onDraw takes every centre from those rectangles, so
 * positions follow the view's final size. Setters store the band limits and thumb offsets that
 * onDraw reads.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;

public class GamepadStickView2 extends View {

    private final Bitmap bitmapGamepad;
    private final Bitmap bitmapThumb;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * rectGamepad holds the picture's bounds. rectLeft and rectRight hold each stick's square,
     * whose centre is where that stick's disc, ring and thumb are drawn.
     */
    private final RectF rectGamepad = new RectF();
    private final RectF rectLeft = new RectF();
    private final RectF rectRight = new RectF();
    /**
     * Half the stick square's side. It is shared by both sticks and scales the ring band and thumb
     * offsets.
     */
    private final float radius;

    /**
     * Offsets are in units of radius and never clamped: 0.5 places the thumb centre halfway to the
     * circle's edge.
     */
    private float leftOffsetX, leftOffsetY;
    private float rightOffsetX, rightOffsetY;

    private int leftMaxValue = 100;
    private int leftMinValue = 0;

    private int rightMaxValue = 100;
    private int rightMinValue = 0;

    public GamepadStickView2(Context context) {
        this(context, null);
    }

    public GamepadStickView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        bitmapGamepad = BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_stick_gamepad);
        bitmapThumb = BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_stick_thumb);

        // Only the sizes are fixed here, at the origin. onSizeChanged later moves these rectangles
        // with offsetTo, which keeps their width and height.
        rectGamepad.set(0, 0, bitmapGamepad.getWidth(), bitmapGamepad.getHeight());
        float stickSize = DimensUtil.getDpUnit(context, 77.67f);
        rectLeft.set(0, 0, stickSize, stickSize);
        rectRight.set(0, 0, stickSize, stickSize);
        radius = stickSize / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The picture's pixel size is the wanted size, resolved against each spec by
        // ViewUtils.measureSize.
        setMeasuredDimension(ViewUtils.measureSize(widthMeasureSpec, bitmapGamepad.getWidth()),
                ViewUtils.measureSize(heightMeasureSpec, bitmapGamepad.getHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the picture: a 400 px wide view with a 300 px picture starts it at x = 50. Each
        // stick square is then placed at a fixed dp offset from the picture's top-left corner.
        rectGamepad.offsetTo((w - bitmapGamepad.getWidth()) / 2f,
                (h - bitmapGamepad.getHeight()) / 2f);
        rectLeft.offsetTo(rectGamepad.left + DimensUtil.getDpUnit(getContext(), 41),
                rectGamepad.top + DimensUtil.getDpUnit(getContext(), 51.67f));
        rectRight.offsetTo(rectGamepad.left + DimensUtil.getDpUnit(getContext(), 196),
                rectGamepad.top + DimensUtil.getDpUnit(getContext(), 100.33f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(255);

        canvas.drawBitmap(bitmapGamepad, rectGamepad.left, rectGamepad.top, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(rectLeft.centerX(), rectLeft.centerY(), radius, paint);
        canvas.drawCircle(rectRight.centerX(), rectRight.centerY(), radius, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawCircle(rectLeft.centerX(), rectLeft.centerY(), radius, paint);
        canvas.drawCircle(rectRight.centerX(), rectRight.centerY(), radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        // setColor resets alpha too, so this colour's alpha of 128 gives the half-transparent
        // band.
        paint.setColor(Color.argb(128, 255, 144, 26));
        // The stroke is centred on the mean of min and max and is max - min wide, so it covers
        // min%..max% of radius. For example, 0 and 100 fill the whole disc, and 40 and 60 give a
        // thin ring at 0.4 r to 0.6 r.
        paint.setStrokeWidth(radius * (leftMaxValue - leftMinValue) / 100f);
        canvas.drawCircle(rectLeft.centerX(), rectLeft.centerY(), radius * (leftMaxValue + leftMinValue) / 2 / 100f, paint);
        paint.setStrokeWidth(radius * (rightMaxValue - rightMinValue) / 100f);
        canvas.drawCircle(rectRight.centerX(), rectRight.centerY(), radius * (rightMaxValue + rightMinValue) / 2 / 100f, paint);

        // The paint colour is still the orange, but bitmaps use only alpha, so 128 halves the
        // thumbs' opacity. The reset afterwards leaves full alpha for the next frame.
        paint.setAlpha(128);
        canvas.drawBitmap(bitmapThumb, rectLeft.centerX() - bitmapThumb.getWidth() / 2f + leftOffsetX * radius, rectLeft.centerY() - bitmapThumb.getHeight() / 2f + leftOffsetY * radius, paint);
        canvas.drawBitmap(bitmapThumb, rectRight.centerX() - bitmapThumb.getWidth() / 2f + rightOffsetX * radius, rectRight.centerY() - bitmapThumb.getHeight() / 2f + rightOffsetY * radius, paint);

        paint.setAlpha(255);
    }

    public void setLeftMaxValue(int leftMaxValue) {
        // An out-of-range value is ignored without redraw. Max stays at most 100 and at least min
        // + 10, so the band never falls below 10 points.
        if (leftMaxValue > 100 || leftMaxValue < leftMinValue + 10) return;
        this.leftMaxValue = leftMaxValue;
        invalidate();
    }

    public void setLeftMinValue(int leftMinValue) {
        if (leftMinValue < 0 || leftMinValue > leftMaxValue - 10) return;
        this.leftMinValue = leftMinValue;
        invalidate();
    }

    public void setRightMaxValue(int rightMaxValue) {
        if (rightMaxValue > 100 || rightMaxValue < rightMinValue + 10) return;
        this.rightMaxValue = rightMaxValue;
        invalidate();
    }

    public void setRightMinValue(int rightMinValue) {
        if (rightMinValue < 0 || rightMinValue > rightMaxValue - 10) return;
        this.rightMinValue = rightMinValue;
        invalidate();
    }

    /**
     * Only stores the offsets. There is no invalidate here, so the thumbs move at the next onDraw.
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
