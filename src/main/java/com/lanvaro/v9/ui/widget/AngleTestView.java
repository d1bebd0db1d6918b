/*
 * A read-only gauge using AngleSlider's bitmaps and layout, but with the thumb resting at the
 * track's center and shifted left or right by a signed offset. setValue maps a raw reading
 * centered on 128 to that offset and to a displayed magnitude scaled by max. Nothing handles
 * touch.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;

import java.math.BigDecimal;

public class AngleTestView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final float textHeight;
    private final float textBaseline;
    private final String suffix;
    /**
     * Pixel shift of the thumb from center, negative to the left, added at draw time.
     */
    private float offset;
    private int max;
    private int value;
    private float textY;

    public AngleTestView(Context context) {
        this(context, null);
    }

    public AngleTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AngleTestView);
        suffix = a.getString(R.styleable.AngleTestView_suffix);
        a.recycle();

        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_thumb);
        rectTrack.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 10));
        paint.setColor(ContextCompat.getColor(context, R.color.v9_main_more_text));
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredHeight = (int) (textHeight + rectThumb.height());
        final int measuredWidth = (int) rectTrack.width();
        final int width = ViewUtils.measureSize(widthMeasureSpec, measuredWidth);
        final int height = ViewUtils.measureSize(heightMeasureSpec, measuredHeight);
        final float left = (width - rectTrack.width()) / 2;
        final float top = (height - measuredHeight) / 2f;
        rectTrack.offsetTo(left, top + (rectThumb.height() - rectTrack.height()) / 2);
        // Unlike AngleSlider, the thumb rests at the horizontal center, which is the zero
        // position.
        rectThumb.offsetTo((width - rectThumb.width()) / 2, top);
        textY = rectThumb.bottom + textHeight / 2 + textBaseline;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmapTrack, rectTrack.left, rectTrack.top, paint);
        canvas.drawBitmap(bitmapThumb, rectThumb.left + offset, rectThumb.top, paint);
        String txt = String.valueOf(value);
        if (!TextUtils.isEmpty(suffix)) txt += suffix;
        canvas.drawText(txt, rectTrack.centerX(), textY, paint);
    }

    public void setValue(int v) {
        // Normalizes v around 128 to a fraction rounded away from zero to two decimals. v = 192
        // gives 0.50 and v = 0 gives -1.00; v = 255 gives 127/128, about 0.992, which rounds up to
        // 1.00.
        BigDecimal num = new BigDecimal(v - 128);
        BigDecimal den = new BigDecimal(128);
        float value = num.divide(den, 2, BigDecimal.ROUND_UP).floatValue();
        // The shown value is half of max times the fraction's magnitude, cut to an int; with max
        // 90 and fraction 0.50 it is 22.
        this.value = (int) Math.abs((max * value) / 2);
        // A fraction of ±1 moves the thumb half its free travel, to either end of the track; 0.50
        // moves it a quarter of the travel.
        offset = value * (rectTrack.width() - rectThumb.width()) / 2;
        invalidate();
    }

    /**
     * Only stores max; the text changes at the next setValue, which reads max when it runs.
     */
    public void setMax(int max) {
        this.max = max;
    }
}
