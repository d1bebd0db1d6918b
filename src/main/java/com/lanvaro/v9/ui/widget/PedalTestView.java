/*
 * Shows a pedal reading as a thumb bitmap slid along a track bitmap, with the number printed
 * below. max comes from the android:max attribute, defaulting to 100. thumbStep is the thumb's
 * pixel travel per unit of value. onMeasure centres the track-and-thumb block and fixes the text
 * line. setValue stores a reading and redraws.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;

public class PedalTestView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final float textHeight;
    private final float textBaseline;
    private float thumbStep;
    private float textY;
    /**
     * The upper end of the value range. It decides how far one unit moves the thumb.
     */
    private int max;
    /**
     * Kept as given, with no clamping. Position scales linearly, so values outside 0..max place
     * the thumb beyond the track ends.
     */
    private int value;

    public PedalTestView(Context context) {
        this(context, null);
    }

    public PedalTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PedalTestView);
        max = ta.getInt(R.styleable.PedalTestView_android_max, 100);
        ta.recycle();
        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_thumb);
        rectTrack.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 10));
        paint.setColor(ContextCompat.getColor(context, R.color.v9_value_text));
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
        // Travel is the track width minus the thumb width, so at value max the thumb's right edge
        // meets the track's right edge. For example, track 200 and thumb 20 with max 100 give 1.8
        // px per unit.
        thumbStep = (rectTrack.width() - rectThumb.width()) / max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) rectTrack.width();
        // The wanted height is one thumb plus one text line.
        int height = (int) (rectThumb.height() + textHeight);
        width = ViewUtils.measureSize(widthMeasureSpec, width);
        int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, height);
        float offsetX = (width - rectTrack.width()) / 2;
        // When the measured height exceeds the wanted height, the block is pushed down by half the
        // surplus to centre it.
        float offsetY = (measuredHeight - height) / 2f;
        // The track is centred vertically on the thumb's row.
        rectTrack.offsetTo(offsetX, offsetY + (rectThumb.height() - rectTrack.height()) / 2f);
        // At value 0 the thumb's left edge lines up with the track's left edge.
        rectThumb.offsetTo(rectTrack.left, offsetY);
        // The value text line is centred half a text height below the thumb, converted to a
        // baseline.
        textY = rectThumb.bottom + textHeight / 2f + textBaseline;
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmapTrack, rectTrack.left, rectTrack.top, paint);
        // The thumb is offset from its value-0 position by value × thumbStep.
        canvas.drawBitmap(bitmapThumb, rectThumb.left + value * thumbStep, rectThumb.top, paint);
        // The number stays centred on the track rather than following the thumb.
        canvas.drawText(String.valueOf(value), rectTrack.centerX(), textY, paint);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        // There is no redraw here; the new step shows at the next draw.
        thumbStep = (rectTrack.width() - rectThumb.width()) / max;
    }
}
