/*
 * Draws a horizontal progress bar as two round-capped lines through the view's vertical center: a
 * full-length track in backgroundTint, then a segment from the left end in progressTint whose
 * length scales with progress. Colors and range are read from XML attributes once in the
 * constructor, and setProgress stores a new value and redraws.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.p50.R;
import com.lanvaro.p50.util.DimensionUnit;

public class OtaProgress extends View {

    private int backgroundTint, progressTint;
    private int min, max, progress;
    private Paint paint;

    public OtaProgress(Context context) {
        this(context, null);
    }

    public OtaProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtaProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read into fields and the TypedArray is recycled right after, so later
        // attribute changes need a new view.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dev9609_OtaProgress);

        progressTint = ta.getColor(R.styleable.dev9609_OtaProgress_android_progressTint,
                ContextCompat.getColor(context, R.color.p50_colorPrimaryText));
        backgroundTint = ta.getColor(R.styleable.dev9609_OtaProgress_android_backgroundTint,
                ContextCompat.getColor(context, R.color.p50_colorPrimary));
        max = ta.getInt(R.styleable.dev9609_OtaProgress_android_max, 100);
        min = ta.getInt(R.styleable.dev9609_OtaProgress_android_min, 0);
        progress = ta.getInt(R.styleable.dev9609_OtaProgress_android_progress, min);

        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimensionUnit.getDpUnit(context, 5));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both ends are inset by the stroke width so the round caps, which reach half a stroke
        // past each end, stay inside the view.
        float border = paint.getStrokeWidth(), centerY = getHeight() / 2f;
        float w = getWidth() - border;
        paint.setColor(backgroundTint);
        canvas.drawLine(border, centerY, w, centerY, paint);

        // Example with the XML defaults: width 200, stroke 10 gives a track from 10 to 190, so
        // interval = 180 / 100 = 1.8, and progress 50 ends at 10 + 90 = 100.
        float interval = (w - border) / (max - min);
        float progressX = border + interval * progress;

        paint.setColor(progressTint);
        canvas.drawLine(border, centerY, progressX, centerY, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
